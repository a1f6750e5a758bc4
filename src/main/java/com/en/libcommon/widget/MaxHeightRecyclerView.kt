/*
 * Reads one attribute at construction and applies it only in onMeasure, by tightening the height
 * spec handed to RecyclerView.
 */
package com.en.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that grows with its content up to android:maxHeight (default 300dp), and scrolls
 * beyond it.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val maxHeight: Int

    init {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
        // Index 0 is android:maxHeight, the only attribute requested. At density 2 the default is
        // 600 px.
        maxHeight = ta.getDimensionPixelSize(0, (300 * resources.displayMetrics.density).toInt())
        ta.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Specs within the cap pass through unchanged. UNSPECIFIED or anything larger, even
        // EXACTLY, becomes AT_MOST maxHeight. For example, AT_MOST 1000 with a 600 cap lets 400 px
        // of items measure 400, while 900 px of items stop at 600.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED &&
            MeasureSpec.getSize(heightSpec) <= maxHeight
        ) {
            super.onMeasure(widthSpec, heightSpec)
        } else {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
        }
    }
}
