/*
 * Draws six square outlined boxes side by side for a payment password and fills a dot in each box
 * up to the entered length. onMeasure derives the box size, gap and dot radius from the measured
 * width and stores them in fields that onDraw reads. Drawing therefore relies on a completed
 * measure pass. updateLength only repaints.
 */
package com.en.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 *@Description 自定义支付密码输入框和圆点
 */
class PwdEditText(context: Context,attributeSet: AttributeSet):View(context,attributeSet) {

    companion object {
        const val MAX_LENGTH = 6
    }
    private val mRect = Rect()
    private val mRectPaint:Paint = Paint()
    private val mPointPaint:Paint = Paint()
    private var borderColor = Color.parseColor("#999999")
    private var pointColor = Color.parseColor("#333333")
    private var mStrokeWidth = dp2px(1f)
    private var mBorderWidth=0
    private var mSpecWidth=0
    private var mPointRadius=0
    private var currentLength = 0

    init {
        mRectPaint.isAntiAlias = true
        mRectPaint.style = Paint.Style.STROKE
        mRectPaint.strokeWidth = mStrokeWidth.toFloat()
        mRectPaint.color = borderColor

        mPointPaint.isAntiAlias = true
        mPointPaint.color = pointColor

    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureWidthOrHeight = measureWidthOrHeight(widthMeasureSpec)
        // The gaps take one fifth of the width, split over five gaps, and the boxes take the other
        // four fifths, split over six boxes. For example, 1080px gives 43px gaps, 144px boxes and
        // an 18px dot radius.
        mSpecWidth=(measureWidthOrHeight/5f/5f).toInt()
        mBorderWidth=(measureWidthOrHeight*4f/5/MAX_LENGTH).toInt()
        mPointRadius =mBorderWidth/8
        // The extra stroke width in the height leaves room for the outline, which is drawn centred
        // on the box edges.
        setMeasuredDimension(measureWidthOrHeight, mBorderWidth + mStrokeWidth)
    }


    override fun onDraw(canvas: Canvas?) {
        for (index in 0 until  MAX_LENGTH){
            //设置边框
            mRect.set(mStrokeWidth + (mBorderWidth + mSpecWidth) * index,
                mStrokeWidth,
                mSpecWidth * index + (index + 1) * mBorderWidth,
                mBorderWidth)
            canvas?.drawRect(mRect,mRectPaint)
            //设置实心圆点
            if (index < currentLength) {
                canvas?.drawCircle(
                    mRect.left + mBorderWidth / 2f,
                    mBorderWidth / 2f,
                    mPointRadius.toFloat(),
                    mPointPaint
                )
            }
        }
    }

    private fun measureWidthOrHeight(measureSpec:Int):Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        if (specMode != MeasureSpec.EXACTLY ){
            val widthPixels = context.resources.displayMetrics.widthPixels
            if (specMode == MeasureSpec.AT_MOST){
                // Without an exact width, the view takes the full screen width, capped by the
                // parent's limit under AT_MOST.
                specSize = widthPixels.coerceAtMost(specSize)
            } else {
                specSize = widthPixels
            }
        }
        return specSize
    }

    private fun dp2px(dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    fun updateLength(length:Int){
        this.currentLength = length
        invalidate()
    }
}
