/*
 * Draws a rounded horizontal level bar. Once the current amount reaches the total, the whole bar
 * is gold. Otherwise it shows a white track with a gold segment proportional to current over
 * total. updateView stores both amounts and repaints. Without an exact size, the view falls back
 * to 100dp by 10dp.
 */
package com.en.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.R

class LevelProgressView : View {

    private var currentNumber = 0//当前额度
    private var allNumber = 0//总额度

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private val mPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true //抗锯齿
            isDither = true //使图像抖动
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val wMode = MeasureSpec.getMode(widthMeasureSpec)

        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)

        setMeasuredDimension(
            if (wMode == MeasureSpec.AT_MOST) ConvertUtils.dp2px(100f) else wSize,
            if (hMode == MeasureSpec.AT_MOST) ConvertUtils.dp2px(10f) else hSize
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Because this check runs first, a total of 0 with a current of 0 also shows the full gold
        // bar. It also means the division below never sees a zero total.
        if (currentNumber>=allNumber){//当前金额大于等于总金额时为金色条
            mPaint.color = ContextCompat.getColor(context,R.color.color_e7cb9a)
            val rectF = RectF(0F, 0F, width.toFloat(), height.toFloat())
            // A 90px corner radius larger than half the bar height is scaled down by the canvas,
            // so the ends are drawn as semicircles.
            canvas?.drawRoundRect(rectF, 90f, 90f, mPaint)
        }else{
            //白色背景条
            mPaint.color = ContextCompat.getColor(context,R.color.color_ffffff)
            val rectF = RectF(0F, 0F, width.toFloat(), height.toFloat())
            canvas?.drawRoundRect(rectF, 90f, 90f, mPaint)

            if (currentNumber!=0&& allNumber!=0){
                // The fill width is the ratio of the amounts times the view width. For example, 30
                // of 120 on a 400px view gives 100px.
                val percentWidth = ((currentNumber.toFloat()/allNumber.toFloat())*width)
                mPaint.color = ContextCompat.getColor(context,R.color.color_e7cb9a)
                val rectF = RectF(0F, 0F, percentWidth, height.toFloat())
                canvas?.drawRoundRect(rectF, 90f, 90f, mPaint)
            }
        }

    }

    fun updateView(currentNumber: Int,allNumber: Int){
        this.currentNumber = currentNumber
        this.allNumber = allNumber
        invalidate()
    }

}
