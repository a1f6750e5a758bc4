/*
 * Keeps ImageView's measured width and recomputes the height with integer math from the drawable's
 * intrinsic size. For example, width 300 and a 200 × 80 picture give 300 × 80 / 200 = 120.
 */
package com.en.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose height follows its width in the proportions of its picture, e.g. a bank logo.
 */
class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val d = drawable
        // With no drawable, or one that reports no intrinsic size, the standard measurement
        // stands.
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            setMeasuredDimension(measuredWidth, measuredWidth * d.intrinsicHeight / d.intrinsicWidth)
        }
    }
}
