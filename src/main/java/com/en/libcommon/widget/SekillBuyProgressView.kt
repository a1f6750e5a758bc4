/*
 * Draws a rounded sale progress bar. A gray track spans the full width. On top sits a segment
 * whose width is current over total times the view width, filled with a yellow-to-orange gradient
 * from top to bottom. updateView stores both amounts and repaints. Without an exact size, the view
 * defaults to 100dp by 12dp.
 */
package com.en.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils

/**
 *@Description 特卖商品进度条
 */
class SekillBuyProgressView : View {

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
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val wMode = MeasureSpec.getMode(widthMeasureSpec)

        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)

        setMeasuredDimension(
            if (wMode == MeasureSpec.AT_MOST) ConvertUtils.dp2px(100f) else wSize,
            if (hMode == MeasureSpec.AT_MOST) ConvertUtils.dp2px(12f) else hSize
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)


        //灰色背景条
        val backgroundShader = LinearGradient(
            0f, 0f,
            0f, height.toFloat(),
            Color.parseColor("#E6E6E6"),
            Color.parseColor("#E6E6E6"),
            Shader.TileMode.CLAMP
        )
        // Both colours are the same, so this shader paints flat gray. Setting it here also
        // replaces the gradient left on the shared paint by the previous draw.
        mPaint.shader = backgroundShader
        val rectF = RectF(0F, 0F, width.toFloat(), height.toFloat())
        canvas?.drawRoundRect(rectF, 90f, 90f, mPaint)

        // A zero on either side skips the segment and leaves an empty track. This also keeps the
        // division below from seeing a zero total.
        if (currentNumber!=0&& allNumber!=0){
            // For example, 45 sold of 60 on a 300px bar fills 225px.
            val percentWidth = ((currentNumber.toFloat()/allNumber.toFloat())*width)

            // The gradient runs vertically over the bar height, so the colour changes from top to
            // bottom and is the same at every x position, whatever the fill width.
            val linearGradient = LinearGradient(
                0f,
                0f,
                0f,
                height.toFloat(),
                Color.parseColor("#f5c400"),
                Color.parseColor("#ff6000"),
                Shader.TileMode.CLAMP
            )
            mPaint.shader = linearGradient

            val rectF = RectF(0F, 0F, percentWidth, height.toFloat())
            canvas?.drawRoundRect(rectF, 90f, 90f, mPaint)
        }

    }

    fun updateView(currentNumber: Int,allNumber: Int){
        this.currentNumber = currentNumber
        this.allNumber = allNumber
        invalidate()
    }

}
