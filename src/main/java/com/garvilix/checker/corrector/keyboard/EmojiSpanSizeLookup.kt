/*
 * Sizes cells in the emoji grid: a category header spans the manager's full span count so it fills
 * its own row, and any other item takes one cell.
 */
package com.garvilix.checker.corrector.keyboard

import androidx.recyclerview.widget.GridLayoutManager
import com.garvilix.checker.corrector.keyboard.utils.AutoGridLayoutManager

class EmojiSpanSizeLookup(
    private val allItems: List<EmojisAdapter.Item>,
    private val manager: AutoGridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * The position must be a valid index into allItems, or the list access throws.
     */
    override fun getSpanSize(position: Int): Int = when(allItems[position]) {
        is EmojisAdapter.Item.Category -> manager.spanCount
        else -> 1
    }
}
