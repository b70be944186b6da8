/*
 * A predicate that is true only for ImageButton instances and false for null.
 */
package com.garvilix.checker.corrector.keyboard

import android.widget.ImageButton

object ImageButtonFilter : Function1<Any?, Boolean> {
    override fun invoke(ib: Any?): Boolean = ib is ImageButton

}
