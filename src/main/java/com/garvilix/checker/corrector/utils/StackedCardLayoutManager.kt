/*
 * Lays out a vertical RecyclerView where items scroll at a fixed pitch of spaceBetweenPx and cards
 * reaching the top stay pinned there and shrink beneath the following card. scrollOffset is the
 * only scroll state: scrollVerticallyBy clamps it, then every visible child is rebuilt from it. A
 * scroll listener added on attach snaps the offset to a card boundary whenever scrolling goes
 * idle.
 */
package com.garvilix.checker.corrector.utils

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Recycler
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

class StackedCardLayoutManager(
    private val context: Context,
    private val type: StackedCardCarouselType = StackedCardCarouselType.FADE_OUT_STACK,
    private val itemHeightPx: Int = 400,     // Height of each item in pixels
    private val spaceBetweenPx: Int = 410,   // Space between items in pixels
    private val initialOffsetPx: Float = 2f, // Initial offset in pixels
    private val applyTextScaleFactor: Boolean = false // Whether to apply text scale factor
) : RecyclerView.LayoutManager() {

    /**
     * Pixels scrolled from the top, kept within 0..computeMaxScroll(); card i sits exactly at the
     * top when this equals i * spaceBetweenPx.
     */
    private var scrollOffset = 0
    private var recyclerViewRef: RecyclerView? = null  // Track RecyclerView reference
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeightPx)

    override fun canScrollVertically() = true

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerViewRef = view
        view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapTarget = findSnapTarget()
                    if (snapTarget != RecyclerView.NO_POSITION) {
                        // If last item reached, don't adjust scroll
                        if (!isLastItemFullyVisible()) {
                            // For example, with a 410 pitch, an offset of 500 and target card 1,
                            // dy = 410 - 500 = -90, which scrolls back up.
                            val snapOffset = snapTarget * spaceBetweenPx
                            val dy = snapOffset - scrollOffset
                            rv.smoothScrollBy(0, dy)
                        }
                    }
                }
            }
        }.also { scrollListener = it })
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        scrollListener?.let { view?.removeOnScrollListener(it) }
    }

    fun isLastItemFullyVisible(): Boolean {
        if (childCount == 0) return false
        val maxScroll = computeMaxScroll()
        return scrollOffset >= maxScroll
    }

    private fun computeMaxScroll(): Int {
        if (itemCount == 0) return 0
        // With 5 items, a 410 pitch, 400-pixel items and a 1000-pixel viewport: 4*410+400 = 2040,
        // so the maximum is 1040. Content that fits the viewport gives 0, and the list cannot
        // scroll.
        val totalContentHeight = (itemCount - 1) * spaceBetweenPx + itemHeightPx
        val viewportHeight = height - paddingTop - paddingBottom
        val scrollable = totalContentHeight - viewportHeight
        return scrollable.coerceAtLeast(0)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: Recycler, state: RecyclerView.State): Int {
        if (itemCount == 0) return 0

        val maxScroll = computeMaxScroll()
        val oldOffset = scrollOffset
        val newOffset = (oldOffset + dy).coerceIn(0, maxScroll)
        // Only the clamped part is reported as consumed, so RecyclerView can see the edge: offset
        // 1000 plus dy 100 with max 1040 consumes 40.
        val consumed = newOffset - oldOffset
        scrollOffset = newOffset
        layoutChildrenInternal(recycler, state)
        return consumed
    }

    override fun onLayoutChildren(recycler: Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }
        layoutChildrenInternal(recycler, state)
    }

    private fun layoutChildrenInternal(recycler: Recycler, state: RecyclerView.State) {
        // Every pass scraps all children and re-adds the visible range, so placement depends only
        // on scrollOffset.
        detachAndScrapAttachedViews(recycler)

        val recyclerTop = paddingTop
        val recyclerBottom = height - paddingBottom
        val recyclerHeight = recyclerBottom - recyclerTop

        val itemCount = state.itemCount
        if (itemCount == 0) return

        // Determine text scale factor based on applyTextScaleFactor flag
        val fontScale = context.resources.configuration.fontScale
        // A font scale below 1 is ignored, so spacing only grows; fontScale 1.3 stretches a 410
        // pitch to 533 for cards below the top.
        val textScaleFactor = if (applyTextScaleFactor) max(1f, fontScale) else 1f

        // Calculate which items should be visible
        val firstVisibleIndex = scrollOffset.toFloat() / spaceBetweenPx
        // Starts one item height above the top so pinned cards stay laid out: (615-400)/410 floors
        // to 0. The end takes one extra card past the viewport, clamped to the last item.
        val firstItemIndex = max(0, floor((scrollOffset - itemHeightPx).toDouble() / spaceBetweenPx).toInt())
        val lastItemIndex = min(itemCount - 1, ceil((scrollOffset + recyclerHeight).toDouble() / spaceBetweenPx).toInt() + 1)

        for (i in firstItemIndex..lastItemIndex) {
            recycler.getViewForPosition(i).also { child ->
                addView(child)
                measureChildWithMargins(child, 0, 0)

                val offsetScrollValue = (i.toFloat() - firstVisibleIndex)
                // Cards above the top have a negative value, which max clamps to 0, so they pin at
                // initialOffsetPx. With index 1.5, card 0 sits at 2 and card 2 at 2 + 0.5*410 =
                // 207.
                val translateY = initialOffsetPx + max(0f, offsetScrollValue) * spaceBetweenPx * textScaleFactor
                // CARDS_STACK shifts card i down by a further 20*i pixels, so pinned cards show as
                // stepped edges.
                val finalTranslateY = if (type == StackedCardCarouselType.CARDS_STACK) translateY + 20f * i else translateY
                val itemTop = (recyclerTop + finalTranslateY).roundToInt()
                val itemBottom = itemTop + itemHeightPx

                layoutDecorated(
                    child,
                    paddingLeft,
                    itemTop,
                    width - paddingRight,
                    itemBottom
                )

                // Style based on type
                when (type) {
                    StackedCardCarouselType.FADE_OUT_STACK -> {
                        // Progress falls from 1 to 0 over one pitch above the top, and scale is
                        // progress^0.1: an offset of -0.5 gives progress 0.5 and a scale of about
                        // 0.93.
                        val (newAlpha, newSize) = if (offsetScrollValue < 0) {
                            var itemProgress = 1f + offsetScrollValue
                            if (itemProgress < 0) itemProgress = 0f
                            itemProgress.toDouble().pow(1.5).toFloat() to itemProgress.toDouble().pow(0.1).toFloat()
                        } else 1f to 1f
                        child.scaleX = newSize
                        child.scaleY = newSize
                    }
                    StackedCardCarouselType.CARDS_STACK -> {
                        val newAlpha = 1f
                        val newSize = if (offsetScrollValue < 0) {
                            var itemProgress = 1f + offsetScrollValue
                            // This equals 0.95 + 0.05*progress, so -0.5 gives 0.975; progress is
                            // not clamped here, so -1.5 gives 0.925.
                            0.95f + (itemProgress * 0.1f) / 2
                        } else 1f
                        child.alpha = newAlpha
                        child.scaleX = newSize
                        child.scaleY = newSize
                    }
                }

                // Centred pivots make scaling shrink each card toward its middle instead of its
                // corner.
                child.pivotX = (child.width / 2).toFloat()
                child.pivotY = (child.height / 2).toFloat()
            }
        }
    }




    /**
     * Returns the card to align with the top: the top card itself, or the next one when it covers
     * the top card by more than half an item height.
     */
    private fun findSnapTarget(): Int {
        if (childCount == 0) return RecyclerView.NO_POSITION

        // The card that reached the top last; the cards laid out before it are stacked under it.
        val firstChild = findViewByPosition(scrollOffset / spaceBetweenPx) ?: return RecyclerView.NO_POSITION
        val firstVisiblePosition = getPosition(firstChild)

        if (childCount >= 2) {
            val secondChild = findViewByPosition(firstVisiblePosition + 1)
            if (secondChild != null) {
                val firstBottom = getDecoratedBottom(firstChild)
                val secondTop = getDecoratedTop(secondChild)
                // With defaults and offset 700, card 1 is pinned at 2..402 and card 2 starts at
                // about 122; the overlap of 280 exceeds 200, so card 2 is chosen.
                if (firstBottom - secondTop > itemHeightPx / 2) {
                    return firstVisiblePosition + 1
                }
            }
        }

        return firstVisiblePosition
    }

}
