/*
 * Tells a grid layout how many columns each item spans: a header fills all of the manager's
 * columns, and every other item takes one.
 */
package com.dranofen.checker.corrector

import androidx.recyclerview.widget.GridLayoutManager

import unnamed.AutoGridLayoutManager
import unnamed.GridItems.Item

class AutoSpanSizeLookup(
    private val items: List<Item>,
    private val manager: AutoGridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    // Header items take the whole row
    override fun getSpanSize(position: Int): Int {
        // Position must be a valid index into items, or the lookup throws.
        return if (items[position] is Item.Header) manager.spanCount else 1
    }
}
