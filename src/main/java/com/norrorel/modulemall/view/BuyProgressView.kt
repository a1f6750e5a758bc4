/*
 * Draws a horizontal progress bar with rounded ends, a left label and an optional right
 * percentage, set up from XML attributes and fed through update. Measuring fixes endX. Drawing
 * first paints the background bar and both labels in the background text color. For partial
 * progress it then fills the bar inside an offscreen layer and redraws the same labels with a
 * SRC_ATOP xfermode, so the second color shows only where text overlaps the fill. When animation
 * is on, drawing the left label schedules another frame until animationProgress reaches
 * overProgress.
 */
package com.norrorel.modulemall.view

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
import com.norrorel.modulemall.R

class BuyProgressView : View {
    /**
     * Kotlin runs the property initializers and the init block before this body, so defaultHeight
     * and defaultTextSize are already set here, and the attribute values then override the field
     * defaults.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.mProgressPaint = Paint()
        mProgressPaint.setAntiAlias(true)
        mProgressPaint.setStyle(Paint.Style.STROKE)
        mProgressPaint.setStrokeWidth(defaultHeight)
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND)
        mTextPaint = Paint()
        mTextPaint.setAntiAlias(true)
        mTextPaint.setTextSize(defaultTextSize)


        var array = context.obtainStyledAttributes(attributeSet, R.styleable.BuyProgressView)

        mOverColor = array.getColor(R.styleable.BuyProgressView_mCompleteColor, Color.parseColor("#CCCCCC"))
        mNormalColor = array.getColor(R.styleable.BuyProgressView_mProgressBgColor, Color.parseColor("#FDEAEA"))
        mProgressColor = array.getColor(R.styleable.BuyProgressView_mProgressColor, Color.parseColor("#E11A1A"))
        mProgressTextColor = array.getColor(R.styleable.BuyProgressView_mProgressTextColor, Color.parseColor("#FFFFFF"))
        mProgressBgTextColor = array.getColor(R.styleable.BuyProgressView_mProgressBgTextColor, Color.parseColor("#E11A1A"))
        isShowProgressText = array.getBoolean(R.styleable.BuyProgressView_isShowProgressText, true)
        isShowProgressPercentage = array.getBoolean(R.styleable.BuyProgressView_isShowProgressPercentage, false)
        // getString returns null when the attribute is absent, which is why the field is nullable;
        // an empty or missing format falls back to the default with one %s slot.
        progressTextFormat = array.getString(R.styleable.BuyProgressView_progressTextFormat)
        if (TextUtils.isEmpty(progressTextFormat))
            progressTextFormat = "已抢%s件"

        array.recycle()


    }

    private var mOverColor: Int = 0//0 完成的颜色
    private var mNormalColor: Int = 0//1 未完成的颜色
    private var mProgressColor: Int = 0//2 进行的颜色
    private var mProgressTextColor: Int = 0//3 进度框文字颜色
    private var mProgressBgTextColor: Int = 0 // 4 背景进条文字颜色

    //已完成所有的
    private var overTip: String = "已完成100%"
    //     已完成数量
    private var overProgress: Int = 20
    //     总共多少
    private var totalProgress: Int = 100
    //是否开启动画
    private var isAnimation: Boolean = true
    //是否显示文字
    private var isShowProgressText: Boolean = true
    //是否显示百分数
    private var isShowProgressPercentage: Boolean = false

    private var progressTextFormat: String? = ""
    /**
     * Counts up by 2 on each drawn frame, from 0 to overProgress, and the fill length is scaled by
     * its ratio to overProgress.
     */
    private var animationProgress = 0

    private var mRect: Rect
    private var mPorterDuffXfermode: PorterDuffXfermode


    /**
     * X position where the left label starts.
     */
    private var mDp24: Float = 0f

    //默认高度
    private var defaultHeight: Float = 0f
    //默认文字大小
    private var defaultTextSize: Float = 0f
    //默认开始点
    private var startX: Float = 0f
    //终点默认设为距离右边边缘8dp
    private var endX: Float = 0F
    //进度条与文字画笔
    private lateinit var mProgressPaint: Paint
    private lateinit var mTextPaint: Paint

    init {
        isShowProgressText = true
        isAnimation = true
        mRect = Rect()
        // SRC_ATOP keeps source pixels only where the layer already has content, which clips the
        // second text pass to the filled bar.
        mPorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        mDp24 = dp2px(24f).toFloat()
        defaultHeight = dp2px(16f).toFloat()
        defaultTextSize = sp2px(12f).toFloat()

        // A round cap extends half the stroke width past each end, so the bar starts and ends half
        // a stroke inside the view.
        startX = defaultHeight / 2

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidthOrHeight(widthMeasureSpec), measureWidthOrHeight(heightMeasureSpec))

        // Depends on measuredWidth, so it is only valid after measuring; for example, width 300
        // with startX 16 gives endX 284.
        endX = measuredWidth - startX

    }

    /**
     * Used for both dimensions. EXACTLY keeps the given size, AT_MOST caps the 16dp default at the
     * limit, and UNSPECIFIED uses the default, so a wrap_content width also becomes 16dp. For
     * example, AT_MOST 500 at density 2 gives 32.
     */
    private fun measureWidthOrHeight(widthMeasureSpec: Int): Int {
        val mode = View.MeasureSpec.getMode(widthMeasureSpec);
        var size = View.MeasureSpec.getSize(widthMeasureSpec);
        if (mode != View.MeasureSpec.EXACTLY) {
            val defaultSize = defaultHeight.toInt()
            if (mode == View.MeasureSpec.AT_MOST)
                size = Math.min(defaultSize, size)
            else
                size = defaultSize
        }
        return size;
    }

    override fun onDraw(canvas: Canvas?) {
        var progress: Float = (overProgress.toFloat() / totalProgress.toFloat())

        // Completed or over-full progress draws the whole bar in the completed color, with overTip
        // and no percentage.
        if (progress >= 1) {
            mProgressPaint.setColor(mOverColor)
            canvas?.drawLine(startX, measuredHeight.toFloat() / 2, endX, measuredHeight.toFloat() / 2, mProgressPaint)

            drawText(canvas, overTip, mProgressTextColor, true)
        } else {
            mProgressPaint.setColor(mNormalColor)
            canvas?.drawLine(startX, measuredHeight.toFloat() / 2, endX, measuredHeight.toFloat() / 2, mProgressPaint)


            // The labels are drawn first in the background text color, so their parts outside the
            // fill stay readable.
            drawInProgressText(canvas, progress, mProgressBgTextColor)

            if (progress != 0f) {
                // The offscreen layer starts transparent, so after the fill it holds only the bar,
                // which the SRC_ATOP text is then composited against.
                var sc = canvas?.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
                mProgressPaint.setColor(mProgressColor)
                // Fill end for the final state; for example, width 300, progress 0.5 and height 32
                // give 150 - 16 = 134.
                var x = width * progress-height/2
                if (x < startX) {
                    canvas?.drawLine(startX, measuredHeight.toFloat() / 2, startX, measuredHeight.toFloat() / 2, mProgressPaint)

                } else if (isAnimation) {
                    // Advances once per frame and stops at overProgress; for example, overProgress
                    // 20 reaches full length after 10 frames.
                    animationProgress += 2
                    if (animationProgress > overProgress)
                        animationProgress = overProgress
                    canvas?.drawLine(startX, measuredHeight.toFloat() / 2, x * (animationProgress.toFloat() / overProgress.toFloat()), measuredHeight.toFloat() / 2, mProgressPaint)
                } else
                    canvas?.drawLine(startX, measuredHeight.toFloat() / 2, x, measuredHeight.toFloat() / 2, mProgressPaint)


                mTextPaint.setXfermode(mPorterDuffXfermode)

                drawInProgressText(canvas, progress, mProgressTextColor)
                mTextPaint.setXfermode(null)
                // Merges the layer with the fill and the clipped text back onto the canvas.
                canvas?.restoreToCount(sc!!)
            }
        }
    }


    /**
     * Start text sits 24dp from the left, and end text is right-aligned so its measured width ends
     * at endX.
     */
    private fun drawText(canvas: Canvas?, text: String, color: Int, isStartText: Boolean) {
        mTextPaint.setColor(color)
        val length = text.length
        mTextPaint.getTextBounds(text, 0, length, mRect)
        if (isStartText) {
            canvas?.drawText(text, mDp24, baseLine, mTextPaint)
            // Schedules the next animation frame from within drawing, and the loop stops once
            // animationProgress reaches overProgress.
            if (isAnimation && animationProgress < overProgress)
                postInvalidate()
        } else
            canvas?.drawText(text, endX - mRect.width(), baseLine, mTextPaint)
    }

    private fun drawInProgressText(canvas: Canvas?, progress: Float, color: Int) {
        var str: String
        if (isShowProgressPercentage) {
            LogUtils.d(progressTextFormat!!)
            // Percentage mode puts the rounded percent into the format and appends a percent sign,
            // so progress 0.456 gives 46 then %. Otherwise the raw overProgress count fills the
            // slot.
            str = String.format(progressTextFormat!!, format(progress * 100, 0)) + "%"
        } else
            str = String.format(progressTextFormat!!, overProgress)
        drawText(canvas, str, color, true)
        //绘制右边文字
        if (isShowProgressText) {
            str = format((progress * 100), 0) + "%"
            drawText(canvas, str, color, false)
        }
    }

    private fun dp2px(dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (dp * scale + 0.5f).toInt()
    }

    private fun sp2px(spValue: Float): Int {
        // Reads the system display metrics rather than this view's context.
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }


    private fun format(number: Number, digits: Int): String {
        // Builds a pattern such as %.0f, so 45.6 with 0 digits gives 46.
        return String.format("%." + digits + "f", number.toDouble())
    }


    /**
     * Centers text vertically on the bar; for example, top -11, bottom 3 and height 32 give 16 +
     * (7 - 3) = 20.
     */
    private val baseLine: Float
        get() {
            val metrics = mTextPaint.getFontMetrics()
            val fontHeight = metrics.bottom - metrics.top
            val textBaseY = 0 + fontHeight / 2 - metrics.bottom
            return height / 2 + textBaseY
        }


    fun update(overProgress: Int, totalProgress: Int) {

        // Negative values are rejected, and resetting animationProgress replays the fill animation
        // from zero.
        if (overProgress < 0 || totalProgress < 0)
            throw RuntimeException("overProgress or totalProgress must >= 0")
        this@BuyProgressView.overProgress = overProgress
        this@BuyProgressView.totalProgress = totalProgress
        animationProgress = 0
        invalidate()
    }

    fun setAnimation(animation: Boolean) {
        this@BuyProgressView.isAnimation = animation
        invalidate()
    }

    fun setShowProgressText(isShow: Boolean) {
        this@BuyProgressView.isShowProgressText = isShow
        invalidate()
    }

}
