/*
 * Draws a filled white triangle across the view's full width and height, with its apex at the top
 * centre and its base along the bottom edge. The path is rebuilt from the current size on every
 * draw, so it follows any resize.
 */
package com.xx.baseuilibrary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The pointer of a popup: a white triangle filling the view, its tip at the top centre.
 */
class SharpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Anti-aliasing smooths the two slanted edges of the triangle.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val mPath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is kept between draws, so reset is needed: without it, each frame would add
        // another triangle to the old outline.
        mPath.reset()
        mPath.moveTo(width / 2f, 0f)
        mPath.lineTo(width.toFloat(), height.toFloat())
        mPath.lineTo(0f, height.toFloat())
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }
}
