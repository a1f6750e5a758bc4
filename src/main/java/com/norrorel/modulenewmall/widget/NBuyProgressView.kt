/*
 * Draws a rounded horizontal purchase-progress bar with a label at the left and a percentage at
 * the right. Colours and the label format are read once from XML attributes in init, and update()
 * supplies the done and total counts. onDraw first paints the background stroke and the label in
 * the background text colour. It then paints the fill into an offscreen layer and redraws the
 * label with SRC_ATOP, so the second text colour shows only where the fill lies. With animation
 * on, each draw of the left label calls postInvalidate until animationProgress reaches
 * overProgress.
 */
package com.norrorel.modulenewmall.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.norrorel.modulenewmall.R

/**
 * 购买进度条
 */
class NBuyProgressView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    /**
     * Progress ratio is overProgress / totalProgress, so the defaults give 20 / 100 = 0.2.
     */
    private var totalProgress = 100//总进度
    private var overProgress = 20//完成进度
    private var isShowProgressText = true//是否显示进度文字

    private var isAnimation = true//是否动画显示进度

    private var mRect: Rect = Rect()//字体的矩形区域
    /**
     * SRC_ATOP draws a source pixel only where the layer already has a destination pixel, which
     * limits the recoloured text to the filled part.
     */
    private var mPorterDuffXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

    /**
     * X position of the left-aligned label.
     */
    private var mDp24 = 0f
    private var defaultHeight = 0f
    private var defaultTextSize = 0f
    /**
     * Starts half a stroke width in from the left, so the round cap, which reaches half the stroke
     * width past the line end, stays inside the view.
     */
    private var startX = 0f//进度条起点
    private var endX = 0f//进度条终点

    private lateinit var mProgressPaint: Paint
    private lateinit var mTextPaint: Paint

    private var mOverColor: Int = 0//完成时进度条颜色
    private var mNormalColor: Int = 0//进度条背景颜色
    private var mProgressColor: Int = 0//进度颜色
    private var mProgressTextColor: Int = 0//进度条上的文字颜色
    private var mProgressBgTextColor: Int = 0//进度条背景上的文字颜色

    /**
     * Rises by 2 per frame and is clamped to overProgress, so overProgress 20 takes 10 frames to
     * finish.
     */
    private var animationProgress = 0//动画过程中的进度
    private val overTip = "已完成100%"

    private var isShowProgressPercentage: Boolean = false //是否显示进度百分比
    private var progressTextFormat: String? = null //进度文字格式

    init {
        // 16dp serves both as the stroke width and as the fallback size for each measured
        // dimension.
        defaultHeight = dp2px(16f).toFloat()
        defaultTextSize = sp2px(12f).toFloat()
        mDp24 = dp2px(24f).toFloat()
        startX = defaultHeight / 2
        mProgressPaint = Paint()
        mProgressPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = defaultHeight
            strokeCap = Paint.Cap.ROUND
        }
        mTextPaint = Paint()
        mTextPaint.apply {
            isAntiAlias = true
            textSize = defaultTextSize
        }

        val obtainAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.BuyProgressView)
        mOverColor = obtainAttributes.getColor(R.styleable.BuyProgressView_mCompleteColor, Color.parseColor("#CCCCCC"))
        mNormalColor = obtainAttributes.getColor(R.styleable.BuyProgressView_mProgressBgColor, Color.parseColor("#FDEAEA"))
        mProgressColor = obtainAttributes.getColor(R.styleable.BuyProgressView_mProgressColor, Color.parseColor("#E11A1A"))
        mProgressTextColor = obtainAttributes.getColor(R.styleable.BuyProgressView_mProgressTextColor, Color.parseColor("#FFFFFF"))
        mProgressBgTextColor = obtainAttributes.getColor(R.styleable.BuyProgressView_mProgressBgTextColor, Color.parseColor("#E11A1A"))
        isShowProgressText = obtainAttributes.getBoolean(R.styleable.BuyProgressView_isShowProgressText, true)
        isShowProgressPercentage = obtainAttributes.getBoolean(R.styleable.BuyProgressView_isShowProgressPercentage, false)
        progressTextFormat = obtainAttributes.getString(R.styleable.BuyProgressView_progressTextFormat)
        // A null or empty attribute falls back to a format with a single %s slot, which
        // drawInProgressText fills.
        if (TextUtils.isEmpty(progressTextFormat)){
            progressTextFormat = "已抢%s件"
        }

        obtainAttributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidthOrHeight(widthMeasureSpec), measureWidthOrHeight(heightMeasureSpec))
        // Mirrors startX from the right edge. For example, width 300 and defaultHeight 48 give
        // startX 24 and endX 276.
        endX = (measuredWidth - startX)
    }

    /**
     * Width and height both use defaultHeight as their desired size, so an AT_MOST width also
     * becomes min(defaultHeight, size).
     */
    private fun measureWidthOrHeight(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        val result = defaultHeight.toInt()
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.UNSPECIFIED -> result
            else -> result.coerceAtMost(size)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // The zero check avoids 0/0. With totalProgress 0 and overProgress above zero, the
        // division gives Infinity, which falls into the completed branch.
        val progress = if (overProgress == 0) 0f else overProgress / totalProgress.toFloat()
        // The completed state draws only the right-aligned overTip, never the left label, so the
        // postInvalidate loop in drawText stops here.
        if (progress >= 1) {
            mProgressPaint.color = mOverColor
            canvas?.drawLine(startX, measuredHeight / 2f, endX, measuredHeight / 2f, mProgressPaint)//因为设置了setStrokeCap(Paint.Cap.ROUND),所以需要draw线
            drawText(canvas, overTip, mProgressTextColor, false)
        } else {
            mProgressPaint.color = mNormalColor
            //draw灰色背景
            canvas?.drawLine(startX, measuredHeight / 2f, endX, measuredHeight / 2f, mProgressPaint)//因为设置了setStrokeCap(Paint.Cap.ROUND),所以需要draw线
            drawInProgressText(canvas, progress, mProgressBgTextColor)

            // At zero progress the layer and the fill are skipped, leaving only the background and
            // the background-coloured label.
            if (progress != 0f) {
                //设置图层混合，将灰色背景上色
                val saveLayerCount = canvas?.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
                mProgressPaint.color = mProgressColor
                // For example, width 300, height 48 and progress 0.5 give 150 − 24 = 126. Note
                // that height / 2 uses integer division.
                val lineWidth = width * progress - height / 2
                when {
                    //动态绘制
                    lineWidth < startX -> canvas?.drawLine(startX, measuredHeight / 2f, startX, measuredHeight / 2f, mProgressPaint)
                    isAnimation -> {
                        animationProgress += 2
                        if (animationProgress > overProgress) animationProgress = overProgress
                        // The end x is lineWidth scaled by animationProgress / overProgress. With
                        // lineWidth 126, animationProgress 10 and overProgress 20, the end x is
                        // 63.
                        canvas?.drawLine(startX, measuredHeight / 2f, lineWidth * (animationProgress / overProgress.toFloat()), measuredHeight / 2f, mProgressPaint)
                    }
                    else -> //直接设置Progress
                        canvas?.drawLine(startX, measuredHeight / 2f, lineWidth, measuredHeight / 2f, mProgressPaint)
                }

                //将已完成的文字颜色进行图层混合，待图层混合完成，绘制剩余文字
                mTextPaint.xfermode = mPorterDuffXfermode
                // The same label is redrawn in mProgressTextColor, but SRC_ATOP clips it to the
                // fill pixels in the layer.
                drawInProgressText(canvas, progress, mProgressTextColor)
                // Cleared so that the next frame's background text draws normally.
                mTextPaint.xfermode = null

                //恢复图层特效（重点）
                canvas?.restoreToCount(saveLayerCount!!)

            }
        }
    }

    /**
     * The left label (isStartText) sits at mDp24 and drives the animation loop. Other text is
     * right-aligned so that its bounds end at endX.
     */
    private fun drawText(canvas: Canvas?, text: String, color: Int, isStartText: Boolean) {
        mTextPaint.color = color
        mTextPaint.getTextBounds(text, 0, text.length, mRect)
        if (isStartText) {
            canvas?.drawText(text, mDp24, getBaseLine(), mTextPaint)
            if (isAnimation && (animationProgress < overProgress))
                postInvalidate()
        } else {
            // mRect is filled by getTextBounds just above, so its width is the measured width of
            // this text.
            canvas?.drawText(text, endX - mRect.width(), getBaseLine(), mTextPaint)
        }
    }

    private fun drawInProgressText(canvas: Canvas?, progress: Float, color: Int) {
        // Percentage mode passes the rounded percent string into the %s slot and appends "%".
        // Count mode passes overProgress as an Int.
        var time: String = if (isShowProgressPercentage) {
            LogUtils.d(progressTextFormat)
            String.format(progressTextFormat!!, format(100 * progress, 0)) + "%"
        } else {
           String.format(progressTextFormat!! , overProgress)
        }
        drawText(canvas, time, color, true)
        // The right-hand percentage rounds to zero decimals, so 0.196 shows as "20%".
        if (isShowProgressText) drawText(canvas, (format(progress * 100, 0)) + "%", color, false)
    }

    /**
     * dp2px
     */
    private fun dp2px(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * sp2px
     */
    private fun sp2px(spValue: Float): Int = (spValue * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * 格式化数字(保留digits位小数)
     */
    private fun format(number: Number, digits: Int): String = String.format("%." + digits + "f", number.toDouble())

    /**
     * 计算基线位置（垂直居中）
     */
    private fun getBaseLine(): Float {
        val fontMetrics = mTextPaint.fontMetrics
        // Offset from the vertical centre to the baseline. For example, top −20 and bottom 5 give
        // 25 / 2 − 5 = 7.5.
        val calculate = (((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom)
        return height / 2 + calculate
    }


    /**
     * 更新完成进度与总进度
     */
    fun update(overProgress: Int, totalProgress: Int) {
        // Negative values throw. A totalProgress of zero is accepted and handled by onDraw.
        if (overProgress < 0 || totalProgress < 0) throw RuntimeException("overProgress or totalProgress must >= 0")
        this.overProgress = overProgress
        this.totalProgress = totalProgress
        // Resetting the counter replays the animation from empty after every update.
        animationProgress = 0
        invalidate()
    }

    /**
     * 是否需要动画
     */
    fun setAnimation(animation: Boolean) {
        this.isAnimation = animation
        invalidate()
    }

    /**
     * 是否显示进度文字
     */
    fun setShowProgressText(isShow: Boolean) {
        isShowProgressText = isShow
        invalidate()
    }

}
