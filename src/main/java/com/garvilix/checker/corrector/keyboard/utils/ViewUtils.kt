/*
 * Marks one of several views as chosen, either by swapping between a selected and an unselected
 * rounded background or by switching text color. The Context-bound text helpers use white for
 * selected and black otherwise, while the others take the color from the caller.
 */
package com.garvilix.checker.corrector.keyboard.utils

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garvilix.checker.corrector.R

fun selectViewGroup(selectedView: ViewGroup, vararg views: ViewGroup?) {
    // Views are compared with ==, so only the entry equal to selectedView gets the selected shape;
    // if selectedView is not among the varargs, all of them get the unselected one.
    views.forEach { view ->
        if (view == selectedView) {
            view?.setBackgroundResource(R.drawable.shape_rounded_rectangle)
        } else {
            view?.setBackgroundResource(R.drawable.shape_unselected_bg)
        }
    }

}

fun Context.selectTexts(
    selectedView: TextView?,
    view2: TextView?,
    view3: TextView?,
    view4: TextView?,
    view5: TextView?,
    view6: TextView?
) {
    // Safe calls skip null entries, and if selectedView is null no view turns white.
    val views = listOf(selectedView, view2, view3, view4, view5, view6)
    val selectedColor = ContextCompat.getColor(this, R.color.white)
    val unselectedColor = ContextCompat.getColor(this, R.color.black)
    views.forEach { view ->
        if (view == selectedView) {
            view?.setTextColor(selectedColor)
        } else {
            view?.setTextColor(unselectedColor)
        }
    }

}

fun Context.selectText(tv: TextView?) {
    tv?.let {
        it.setTextColor(ContextCompat.getColor(this,R.color.white))
    }
}


fun Context.unSelectText(tv: TextView?) {
    tv?.let {
        it.setTextColor(ContextCompat.getColor(this,R.color.black))
    }
}

fun ViewGroup.selectViewGroup(context: Context, color:Int) {
    // The color filter is applied before the drawable is set, so each call replaces the previous
    // background.
    val drawable = ContextCompat.getDrawable(context,R.drawable.shape_rounded_rectangle)

    drawable?.applyColorFilter(color)

    this.background = drawable

}

fun ViewGroup.unSelectViewGroup(context: Context, color:Int) {
    val drawable = ContextCompat.getDrawable(context,R.drawable.shape_unselected_bg)
    drawable?.applyColorFilter(color)
    this.background = drawable

}

fun selectText(tv: TextView?, color:Int) {
    tv?.let {
        it.setTextColor(color)
    }
}


fun unSelectText(tv: TextView?,color:Int) {
    tv?.let {
        it.setTextColor(color)
    }
}
