/*
 * A filled circle of fixed size moves along a quadratic Bezier curve from a start point to an end
 * point, then removes itself from its parent. Callers set both points before calling
 * startBeizerAnimation, which returns without doing anything if either is missing. The view also
 * acts as its own animator update listener: each frame the inner evaluator gives a point, and the
 * view copies it into its x and y and redraws. Each instance runs once, because it detaches itself
 * when the animation ends.
 */
package com.norrorel.modulegroup.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import com.blankj.utilcode.util.ConvertUtils
import com.norrorel.modulegroup.R

class AddCartAnimatorView @JvmOverloads constructor(
    private var mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) :
    View(mContext, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {
    private var enlargeShrink: View? = null
    private val mPaint4Circle: Paint by lazy {
        val paint = Paint()
        paint.color = context.resources.getColor(R.color.color_f5c400)
        paint.isAntiAlias = true
        paint
    }
    private val VIEW_SIZE by lazy {
        ConvertUtils.dp2px(20f)
    }
    private var startPosition: Point? = null
    private var endPosition: Point? = null
    private var radius = 0

    fun setEnlargeShrink(view: View) {
        this.enlargeShrink = view
    }

    /**
     * Changes the caller's Point in place, lifting it 10 pixels, before storing that same object
     * as the curve's start.
     */
    fun setStartPosition(startPosition: Point) {
        startPosition.y = startPosition.y - 10
        this.startPosition = startPosition
    }

    fun setEndPosition(endPosition: Point?) {
        this.endPosition = endPosition
    }

    /**
     * Ignores the parent's measure specs so the view is always a 20dp square, and derives the
     * radius from that size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //强制固定宽高
        setMeasuredDimension(VIEW_SIZE, VIEW_SIZE)
        radius = VIEW_SIZE / 2
    }

    /**
     * Draws the circle centered in the view, so the circle fills the whole square.
     */
    override fun onDraw(canvas: Canvas) {
        //通过画布绘制圆形
        canvas.drawCircle(measuredWidth.toFloat() / 2, measuredHeight.toFloat() / 2, radius.toFloat(), mPaint4Circle)
        super.onDraw(canvas)
    }

    /**
     * The control point sits at the midpoint of x and 100dp above the start's y, which makes the
     * path arc upward. For start (0,500) and end (200,100), the control point is (100, 500 minus
     * 100dp in pixels).
     */
    fun startBeizerAnimation() {
        val start = this.startPosition ?: return
        val end = this.endPosition ?: return
        // 二阶贝塞尔曲线
        // 动画辅助点 来控制动画的运行曲线
        val controllPoint = Point((start.x + end.x) / 2,
            start.y - ConvertUtils.dp2px(100f))
        // 第一个参数布局二次塞尔曲线的属性动画估值器
        val valueAnimator = ValueAnimator.ofObject(BezierEvaluator(controllPoint), start, end)
        // 添加属性动画的监听器
        valueAnimator.addUpdateListener(this)
        //执行动画
        valueAnimator.duration = 800
        // Removes the view from its parent when the animation finishes, so the circle disappears
        // at the end point.
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val parent = parent as ViewGroup
                parent.removeView(this@AddCartAnimatorView)
            }
        })
        // The eased fraction is what reaches the evaluator, so motion along the curve is slow at
        // both ends and faster in the middle.
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.start()
    }


    //监听动画中的点坐标的变换
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The point is the view's top-left corner, not the circle's center.
        val point = animation.animatedValue as Point
        x = point.x.toFloat()
        y = point.y.toFloat()
        // 更新绘制
        invalidate()
    }

    //自定义的属性动画估值器
    inner class BezierEvaluator(
        controllPoint: Point,
    ) :
        TypeEvaluator<Point> {
        //贝塞尔辅助点
        private val controllPoint: Point = controllPoint

        /**
         * Computes B(t) = (1-t)²·start + 2t(1-t)·control + t²·end for each axis. At t=0.5 with x
         * values 0, 100 and 200, that is 0 + 50 + 50 = 100. Converting to Int truncates the
         * fraction.
         */
        override fun evaluate(t: Float, startValue: Point, endValue: Point): Point {
            //根据贝塞尔公式，计算贝塞尔曲线上的点坐标
            val temp = 1 - t
            val x = temp * temp * startValue.x +
                    2 * t * temp * controllPoint.x + t * t * endValue.x
            val y = temp * temp * startValue.y +
                    2 * t * temp * controllPoint.y + t * t * endValue.y
            return Point(x.toInt(), y.toInt())
        }
    }
}
