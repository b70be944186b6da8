/*
 * Predicate that is true only for an ImageButton instance; null and any other value give false.
 */
package com.dranofen.checker.corrector

import android.widget.ImageButton

val ImageButtonFilterAlt: (Any?) -> Boolean = { view -> view is ImageButton }
