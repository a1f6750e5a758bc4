/*
 * Reads each child's span from its staggered-grid params to set its offsets.
 */
package com.norrorel.modulenewmall.home.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ConvertUtils

/**
 * Gaps of the market home's two-column goods grid: 10dp at the outer edges and below each card, 5dp on
 * either side of the middle; full-span rows (the header) keep none.
 */
class MarketHomeItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any other params type ends the method and leaves the view with no offsets.
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (params.isFullSpan) return
        val space = ConvertUtils.dp2px(10f)
        // At 3x density, space is 30px: span 0 gets 30,0,15,30 and the other span gets 15,0,30,30,
        // so the two halves meet as one 30px middle gap.
        if (params.spanIndex == 0) outRect.set(space, 0, space / 2, space)
        else outRect.set(space / 2, 0, space, space)
    }
}
