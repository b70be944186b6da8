/*
 * Applies SRC_IN colour filters to an ImageView or to a drawable.
 */
package com.garvilix.checker.corrector.keyboard.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView

fun ImageView.applyColorFilter(color: Int) {
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}
fun Drawable.applyNewColorFilter(color: Int) :Drawable{
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    // Returns the same drawable so calls can be chained.
    return this
}
