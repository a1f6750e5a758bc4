/*
 * Draws a horizontal row of filled dots, one per item, with one dot in a highlight colour. The
 * view is sized to fit exactly that row. Colours, dot diameter and gap come from XML attributes,
 * with defaults. setTotalNum changes the count and triggers a new layout, while
 * setSelectedPosition only repaints. Measuring and drawing use the same diameter and gap, so the
 * dot centres line up with the measured width.
 */
package com.en.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.en.libcommon.R

/**
 *@Description 自定义指示器圆点：1. 指示器的点的个数是动态变化的 2. 选中位置变化
 */
class IndicatorView(context: Context,attributeSet: AttributeSet):View(context,attributeSet) {

    /**
     * Index of the highlighted dot. A value outside 0 until totalPoint leaves every dot in the
     * unselected colour.
     */
    private var mCurrentSelectedPosition =0
    private var totalPoint=0
    private val mPaint: Paint = Paint()
    private var mSelectedColor =0
    private var mUnSelectedColor=0
    private var mCircleWidth=0
    private var mSpec=0
    private var mCircleRadius = 0

    init {
        mPaint.isAntiAlias=true
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.IndicatorView)
        mSelectedColor = typedArray.getColor(R.styleable.IndicatorView_mSelectedColor,Color.parseColor("#4093EE"))
        mUnSelectedColor = typedArray.getColor(R.styleable.IndicatorView_mUnSelectedColor,Color.parseColor("#DCE3E8"))

        // The defaults are 4dp for the dot diameter and 8dp for the gap. The radius below is
        // derived once from the diameter and never changes after construction.
        mCircleWidth = typedArray.getColor(R.styleable.IndicatorView_mCircleWidth,dp2px(4f))
        mSpec = typedArray.getColor(R.styleable.IndicatorView_mSpec,dp2px(8f) )

        mCircleRadius = mCircleWidth/2
        typedArray.recycle()
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (totalPoint==0) {
            setMeasuredDimension(0, mCircleWidth)
            return
        }
        setMeasuredDimension(measureWidth(widthMeasureSpec), mCircleWidth)
    }

    private fun measureWidth(measureSpec:Int):Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        if (specMode != MeasureSpec.EXACTLY ){
            // Width of n dots plus n-1 gaps. For example, 3 dots of 12px with 24px gaps give 3*12
            // + 2*24 = 84px.
            val contentWidth = mCircleWidth*totalPoint+ mSpec*(totalPoint-1)
            if (specMode == MeasureSpec.AT_MOST){
                specSize = minOf(contentWidth,specSize)
            } else {
                specSize = contentWidth
            }
        }

        return specSize
    }
    override fun onDraw(canvas: Canvas?) {
        if (totalPoint==0) return
        for (index in 0 until totalPoint){
            if (index == mCurrentSelectedPosition){
                mPaint.color = mSelectedColor
            } else {
                mPaint.color = mUnSelectedColor
            }
            // Dot i is centred at (diameter + gap) * i + radius, so 12px dots with 24px gaps sit
            // at 6, 42 and 78px, vertically centred in the diameter-tall view.
            canvas?.drawCircle(+((mCircleWidth+ mSpec)*index+ mCircleRadius).toFloat(), mCircleRadius.toFloat(), mCircleRadius.toFloat(), mPaint)
        }
    }

    fun setTotalNum(total:Int){
        // A new count resets the highlight to the first dot. requestLayout is needed because the
        // width depends on the count.
        mCurrentSelectedPosition =0
        totalPoint = total
        requestLayout()
    }

    fun setSelectedPosition(pos:Int){
        mCurrentSelectedPosition =pos
       invalidate()
    }
    private fun dp2px(dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }
}
