/*
 * Recolours drawables. Both helpers call mutate() first, so the change does not spread to other
 * drawables sharing the same constant state.
 */
package com.garvilix.checker.corrector.keyboard.utils

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.applyColorFilter(color: Int) {
    mutate()
    // API 29+ uses BlendModeColorFilter, and older versions use the PorterDuff overload. SRC_IN
    // keeps the shape's alpha and replaces its colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
    } else {
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

fun Drawable.applyTint(color: Int) {
    DrawableCompat.setTint(mutate(), color)
}
