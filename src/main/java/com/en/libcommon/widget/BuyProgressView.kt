/*
 * Draws a horizontal progress bar with round ends, a label at its start and a percentage at its
 * end. Where the filled part covers the label, the label is redrawn in the fill's text colour. The
 * init block reads colours and text options from XML attributes, onMeasure fixes endX, and onDraw
 * chooses the full, empty or partial drawing from overProgress / totalProgress. In the partial
 * case the text is drawn a second time inside an offscreen layer with SRC_ATOP, so that copy shows
 * only over the fill. update resets animationProgress, and while animating each drawn start label
 * posts another redraw, so the fill grows by 2 units per frame until it reaches overProgress.
 */
package com.en.libcommon.widget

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
import com.en.libcommon.R

/**
 * Neither parameter has a default, so only this two-argument constructor exists and attributeSet
 * cannot be null.
 */
class BuyProgressView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    /**
     * Right end of the bar's centre line, set in onMeasure; the end text is also right-aligned to
     * it.
     */
    private var endX = 0f
    private var totalProgress = 100 //总进度
    private var overProgress = 20 //已完成进度
    private val overTip = "已完成100%" //已完成标识
    private var isShowProgressText = true //是否显示文字
    private var isAnimation = true //是否显示动画
    private lateinit var mRect: Rect
    private lateinit var mPorterDuffXfermode: PorterDuffXfermode
    private var mDp24 = 0f
    private var defaultHeight = 0f //进度条宽度
    private var defaultTextSize = 0f //文字大小
    private var startX = 0f   //x轴起始位置
    private lateinit var mProgressPaint: Paint //进度条画笔
    private lateinit var mTextPaint: Paint //文字画笔
    private var mOverColor: Int = 0 //完成后的颜色
    private var mNormalColor: Int = 0 //没有完成时的颜色
    private var mProgressColor: Int = 0 //已完成进度颜色
    private var mProgressTextColor: Int = 0 //已完成文字颜色
    private var mProgressBgTextColor: Int = 0 //未完成文字颜色
    private var isShowProgressPercentage = false //是否显示进度百分比
    private var progressTextFormat: String?=null  //进度文案格式化，%s代指进度
    private var animationProgress:Int=0 //动画下进度叠加

    init {
        mRect = Rect()
        // SRC_ATOP keeps drawn pixels only where the layer already has content, which is the
        // filled line drawn just before.
        mPorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        //开头文字的x坐标
        mDp24 = dp2px(24f).toFloat()
        defaultHeight = dp2px(16f).toFloat() // 初始化成16dp
        //文字大小
        defaultTextSize = sp2px(12f).toFloat()//初始化成12sp
        // The ROUND cap reaches half the stroke width past each endpoint, so this puts the left
        // cap flush with the view's edge; at density 2, 16dp gives 32px and startX is 16.
        startX = defaultHeight / 2 //初始化成高度的一半
        mProgressPaint = Paint()
        mProgressPaint.isAntiAlias = true
        mProgressPaint.style = Paint.Style.STROKE
        // The stroke width equals the default measured height, so a wrap_content bar is exactly
        // one stroke tall.
        mProgressPaint.strokeWidth = defaultHeight
        mProgressPaint.strokeCap = Paint.Cap.ROUND
        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.textSize = defaultTextSize
        //设置进度颜色等
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.BuyProgressView)
        mOverColor = array.getColor(R.styleable.BuyProgressView_mCompleteColor, Color.parseColor("#CCCCCC"))
        mNormalColor = array.getColor(R.styleable.BuyProgressView_mProgressBgColor, Color.parseColor("#FDEAEA"))
        mProgressColor = array.getColor(R.styleable.BuyProgressView_mProgressColor, Color.parseColor("#E11A1A"))
        mProgressTextColor = array.getColor(R.styleable.BuyProgressView_mProgressTextColor, Color.parseColor("#FFFFFF"))
        mProgressBgTextColor = array.getColor(R.styleable.BuyProgressView_mProgressBgTextColor, Color.parseColor("#E11A1A"))
        isShowProgressText = array.getBoolean(R.styleable.BuyProgressView_isShowProgressText, true)
        isShowProgressPercentage =
            array.getBoolean(R.styleable.BuyProgressView_isShowProgressPercentage, false)
        progressTextFormat = array.getString(R.styleable.BuyProgressView_progressTextFormat)
        // Covers both a missing and an empty attribute; %s receives either the count or the
        // rounded percentage.
        if (TextUtils.isEmpty(progressTextFormat)) progressTextFormat = "已抢%s件"
        array.recycle() //用完要释放资源
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //宽高都使用自定义测量方法
        setMeasuredDimension(measureWidthOrHeight(widthMeasureSpec), measureWidthOrHeight(heightMeasureSpec))
        // Mirrors startX from the right, so with width 300 and startX 16, endX is 284.
        endX = measuredWidth.toFloat() - startX
    }

    /**
     * EXACTLY returns the spec size, UNSPECIFIED returns defaultHeight, and AT_MOST returns the
     * smaller of the two; the width uses this too, so a wrap_content width is also only
     * defaultHeight.
     */
    private fun measureWidthOrHeight(measureSpec: Int): Int {
        var result: Int
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        if (mode == MeasureSpec.EXACTLY) {
            result = size
        } else {
            result = defaultHeight.toInt()
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size)
            }
        }
        return result
    }


    override fun onDraw(canvas: Canvas?) {
        //计算当前进度百分比
        val progress: Float = overProgress.toFloat() / totalProgress //这样可以得到比较精确的进度，如0.97这种
        if (progress >= 1) { //进度全部完成
            mProgressPaint.color = mOverColor
            canvas?.drawLine(startX, measuredHeight / 2f, endX, measuredHeight / 2f, mProgressPaint)
            //画完成的文案
            drawText(canvas, overTip, mProgressTextColor, true)
        } else {
            mProgressPaint.color = mNormalColor
            canvas?.drawLine(startX, measuredHeight / 2f, endX, measuredHeight / 2f, mProgressPaint)
            // The background-coloured text is drawn before the fill, so the masked copy drawn
            // later covers it exactly.
            drawInProgressText(canvas, progress, mProgressBgTextColor)
            if (progress == 0f) { //没有进度，不用绘制
                return
            } else {
                //新建一个离屏图层
                val sc = canvas?.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
                //画完成进度的线条
                mProgressPaint.color = mProgressColor
                // The right cap is pulled in by half the height; with width 300, height 32 and
                // progress 0.5 this gives 150 - 16 = 134.
                val progressEnd = width * progress - height / 2 //减去一半高度的间距是因为底部原因线条需要缩回去一点
                if (progressEnd < startX) { //进度太小，给的间距刚好大于进度结束时的X坐标，则最小刻画成初始尺寸
                    // A zero-length line with a ROUND cap draws a dot one stroke wide at startX.
                    canvas?.drawLine(startX, measuredHeight / 2f, startX, measuredHeight / 2f, mProgressPaint)
                } else {
				 if (isAnimation) { //加载动画效果
                        // Each frame adds 2 and clamps at overProgress, and the end x is
                        // progressEnd scaled by the ratio; with overProgress 20 the ratio goes
                        // 0.1, 0.2 … and reaches 1.0 on the tenth frame.
                        animationProgress+=2 //叠加的上限是进度的最大值
                        if (animationProgress>overProgress) animationProgress=overProgress
                        canvas?.drawLine(startX,
                                measuredHeight / 2f,
                                progressEnd*(animationProgress.toFloat()/overProgress ),
                                measuredHeight / 2f,
                                mProgressPaint)
                    } else {
                        canvas?.drawLine(startX, measuredHeight / 2f, progressEnd, measuredHeight / 2f, mProgressPaint)
                    }
                }
                //画进度文案（剪裁成遮罩进度文案）
                mTextPaint.xfermode = mPorterDuffXfermode
                // The xfermode is set only for this pass and cleared afterwards, so later text
                // draws normally.
                drawInProgressText(canvas, progress, mProgressTextColor)
                mTextPaint.xfermode = null
                //绘制完成，把屏幕放回主屏幕
                canvas?.restoreToCount(sc!!)
            }
        }
    }


    /**
     * @param canvas
     * @param text 要绘制的文字
     * @param color 要绘制的文字颜色
     * @param isStartText 是否是绘制在开始位置的文字
     */
    private fun drawText(canvas: Canvas?, text: String, color: Int, isStartText: Boolean) {
        //设置文字颜色并测量文字范围
        mTextPaint.color = color
        // The measured width is used below to right-align the end text.
        mTextPaint.getTextBounds(text, 0, text.length, mRect)
        if (isStartText) {
            canvas?.drawText(text, mDp24, baseLine, mTextPaint)
            // Only start-label draws schedule the next frame, which drives the animation loop.
            if (isAnimation && animationProgress<overProgress)postInvalidate() //动画未结束时继续重绘
        } else {
            canvas?.drawText(text, (endX - mRect.width()), baseLine, mTextPaint)
        }
    }

    /**
     * @param canvas
     * @param progress 进度，为要显示百分比*0.01
     * @param color 要绘制的颜色
     */
    private fun drawInProgressText(canvas: Canvas?, progress: Float, color: Int) {
        //画进度首部文字
        val startText: String = if (isShowProgressPercentage) {
            //将百分比转换成0-100的形式再格式化
            LogUtils.d(progressTextFormat!!)
            // The percentage is rounded to whole numbers before the '%' is appended; progress
            // 0.375 becomes "38".
            String.format(progressTextFormat!!, format((100 * progress).toDouble(), 0)) +'%'
        } else {
            String.format(progressTextFormat!!, overProgress)
        }
        drawText(canvas, startText, color, true)
        //画进度尾部文字
        val endText = format((progress * 100).toDouble(), 0) + '%'
        // The end percentage is drawn only when isShowProgressText is true; the start label is
        // always drawn.
        if (isShowProgressText) drawText(canvas, endText, color, false)
    }

    private fun dp2px(dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 12 × 2.625 = 31.5, plus 0.5
        // gives 32.
        return (dp * scale + 0.5f).toInt()
    }

    private fun sp2px(spValue: Float): Int {
        // Uses the system display metrics rather than this view's context.
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    private fun format(number: Number, digits: Int): String {
        // With digits 0 the pattern is "%.0f".
        return String.format("%." + digits + "f", number.toDouble())
    }

    // 获取baseLine的Y坐标
    private val baseLine: Float
        get() {
            val fontMetrics = mTextPaint.fontMetrics
            val fontHeight = fontMetrics.bottom - fontMetrics.top
            // 相对于center的高度
            val offY = fontHeight / 2 - fontMetrics.bottom
            return height / 2 + offY
        }

    fun update(overProgress: Int, totalProgress: Int) {
        // Negative values are rejected with an exception before any state changes.
        if (overProgress < 0 || totalProgress < 0) {
            throw RuntimeException("overProgress or totalProgress must >= 0")
        }
        this.overProgress = overProgress
        this.totalProgress = totalProgress
        // The animation restarts from zero for each new pair of values.
        animationProgress=0
        invalidate() //刷新一下控件，才会重绘
    }

    /**
     * 设置是否要动画效果
     */
    fun setAnimation(animation: Boolean) {
        isAnimation = animation
        invalidate()
    }

    /**
     * 显示和隐藏文字
     */
    fun setShowProgressText(isShow: Boolean) {
        isShowProgressText = isShow
        invalidate()
    }
}
