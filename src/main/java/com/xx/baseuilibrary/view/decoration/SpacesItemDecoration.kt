/*
 * Works out each item's offsets in getItemOffsets, chosen by the layout manager. Grids and
 * staggered grids share spacing(), which splits the gap across the rows into start and end shares
 * by span index and puts the gap along the rows before every row but the first. Linear lists get
 * their gap before every item but the first. onDraw then paints, when a colour is set, the four
 * strips between each child and its decorated bounds.
 */
package com.xx.baseuilibrary.view.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing of a RecyclerView's items, in px: leftRight between columns (and at both sides of a
 * vertical list), topBottom between rows (and at both sides of a horizontal list). A non-zero
 * color fills the spacing.
 */
class SpacesItemDecoration @JvmOverloads constructor(
    private val leftRight: Int,
    private val topBottom: Int,
    @ColorInt private val color: Int = 0
) : RecyclerView.ItemDecoration() {

    private val mPaint = Paint().apply { color = this@SpacesItemDecoration.color }
    private val mBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no known adapter position, such as one being removed, keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        // GridLayoutManager extends LinearLayoutManager, so the grid branch must come before the
        // linear one to be reached.
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                val lookup = manager.spanSizeLookup
                // The span index and group come from the lookup, so items that span several
                // columns are placed correctly.
                val spanIndex = lookup.getSpanIndex(position, spanCount)
                spacing(outRect, spanIndex, spanCount,
                    lookup.getSpanGroupIndex(position, spanCount) > 0, manager.orientation)
                // For a multi-span item, the end inset is recomputed from its last column. For
                // example, with spanCount 3 and leftRight 30, an item at span 0 of size 2 gets
                // right = 30 - 2*30/3 = 10, the same as the end inset of column 1.
                val spanEnd = spanIndex + lookup.getSpanSize(position)
                if (manager.orientation == RecyclerView.VERTICAL) {
                    outRect.right = leftRight - spanEnd * leftRight / spanCount
                } else {
                    outRect.bottom = topBottom - spanEnd * topBottom / spanCount
                }
            }
            is StaggeredGridLayoutManager -> {
                val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // The first spanCount adapter positions are taken to be the first row, so they get
                // no gap before them.
                spacing(outRect, params.spanIndex, manager.spanCount,
                    position >= manager.spanCount, manager.orientation)
            }
            is LinearLayoutManager -> {
                if (manager.orientation == RecyclerView.VERTICAL) {
                    // A vertical list gets leftRight on both sides and topBottom above every item
                    // but the first. Nothing goes below, so the last item has no trailing gap.
                    outRect.set(leftRight, if (position > 0) topBottom else 0, leftRight, 0)
                } else {
                    outRect.set(if (position > 0) leftRight else 0, topBottom, 0, topBottom)
                }
            }
        }
    }

    /**
     * Spreads the gap between columns evenly over the items of a row, so all items keep one width.
     */
    private fun spacing(outRect: Rect, spanIndex: Int, spanCount: Int, notFirstRow: Boolean, orientation: Int) {
        val across = if (orientation == RecyclerView.VERTICAL) leftRight else topBottom
        val along = if (orientation == RecyclerView.VERTICAL) topBottom else leftRight
        // Integer shares make each item lose the same total. For example, with 3 spans and across
        // 30: span 0 gets start 0 and end 20, span 1 gets 10 and 10, span 2 gets 20 and 0. Each
        // item loses 20, and each gap between neighbours is 20 + 10 = 30.
        val start = spanIndex * across / spanCount
        val end = across - (spanIndex + 1) * across / spanCount
        val before = if (notFirstRow) along else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(start, before, end, 0)
        } else {
            outRect.set(before, start, 0, end)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Colour 0, the default, is fully transparent, so drawing is skipped altogether.
        if (color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The decorated bounds include the offsets and margins, while the child's own edges
            // don't, so the strips between them are exactly the spacing.
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val left = child.left.toFloat()
            val right = child.right.toFloat()
            // The left and right strips span the full height; the top and bottom strips run only
            // between the child's edges, so no corner is painted twice.
            c.drawRect(mBounds.left.toFloat(), mBounds.top.toFloat(), left, mBounds.bottom.toFloat(), mPaint)
            c.drawRect(right, mBounds.top.toFloat(), mBounds.right.toFloat(), mBounds.bottom.toFloat(), mPaint)
            c.drawRect(left, mBounds.top.toFloat(), right, child.top.toFloat(), mPaint)
            c.drawRect(left, child.bottom.toFloat(), right, mBounds.bottom.toFloat(), mPaint)
        }
    }
}
