/*
 * Grid layout manager that recomputes its column count from a fixed item width before each layout
 * pass.
 */
package com.garvilix.checker.corrector.keyboard.utils

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

class AutoGridLayoutManager : GridLayoutManager {
    private var itemWidth = 0
    constructor(context: Context, itemWidth: Int) : super(context, 1) {
        this.itemWidth = itemWidth
        // The check runs after assignment, so a negative width throws IllegalArgumentException
        // from the constructor.
        require(itemWidth >= 0) { "itemWidth must be >= 0" }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val width = width
        val height = height
        // A zero item width or an unmeasured view skips recomputation and keeps the previous span
        // count, which starts at 1.
        if (itemWidth > 0 && width > 0 && height > 0) {
            val totalSpace =
                if (orientation == VERTICAL) width - paddingRight - paddingLeft
                else height - paddingTop - paddingBottom
            // For example, 1080 px of usable space and 300 px items give 3 spans; space narrower
            // than one item still gives 1.
            spanCount = max(1, totalSpace / itemWidth)
        }
        super.onLayoutChildren(recycler, state)
    }
}
