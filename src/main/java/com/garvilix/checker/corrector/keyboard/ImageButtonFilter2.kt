/*
 * The same ImageButton type test as ImageButtonFilter, where null also gives false.
 */
package com.garvilix.checker.corrector.keyboard

import android.widget.ImageButton

object  ImageButtonFilter2 : Function1<Any?, Boolean> {
    override fun invoke(ib: Any?): Boolean = ib is ImageButton

}
