/*
 * Drives a goods-details panel inside a CoordinatorLayout by changing its translationY: a downward
 * drag pulls the panel down, and on release or fling it settles at either 0 or a maximum offset.
 * layoutDependsOn captures the title, cover and bottom sibling views by id, and onLayoutChild
 * records the top distance and sizes the panel. The nested-scroll callbacks move the panel, and
 * onUserStopDragging or the switch-animation listener start a Scroller, whose positions a
 * Handler-posted runnable applies frame by frame. isScrollToHideFood is true while such a settle
 * runs, so drag input is swallowed until the settle ends or a new nested scroll is accepted.
 */
package com.melnenix.magicstickermall.module_takeout.comm

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.Scroller

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.melnenix.magicstickermall.module_takeout.widget.MyViewPager
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopBottomLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopCoverLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopGoodsDetailsLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopTitleLayout

class TakeOutGoodsBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<TakeOutShopGoodsDetailsLayout>(context, attrs) {

    private val pagingTouchSlop = dp(5)
    /**
     * Running sum of dy over the current gesture, reset to 0 in onStopNestedScroll.
     */
    private var verticalPagingTouch = 0

    private var horizontalPagingTouch = 0

    /**
     * topMargin minus title height; the maximum offset is panel height minus this value, e.g.
     * topMargin 300 and title 100 give 200, and a 1000 px panel then settles at 800.
     */
    private var simpleTopDistance = 0


    private var isScrollToFullFood = false
    private var isScrollToHideFood = false

    private var isScrollRecommends = false

    private lateinit var layTitle: TakeOutShopTitleLayout
    private var layContent: TakeOutShopCoverLayout? = null
    private lateinit var laySettle: TakeOutShopBottomLayout
    private var vPager: MyViewPager? = null

    private lateinit var selfView: TakeOutShopGoodsDetailsLayout

    private val scroller = Scroller(context)
    private val scrollDuration = 800
    /**
     * Handler() binds to the constructing thread's Looper, so the behavior must be created on a
     * thread that has one.
     */
    private val handler = Handler()

    /**
     * Each run advances the scroller, applies currY and reposts itself until the scroll finishes,
     * then clears the settling flag.
     */
    private val flingRunnable = object : Runnable {
        override fun run() {
            if (scroller.computeScrollOffset()) {
                selfView.translationY = scroller.currY.toFloat()
                handler.post(this)
            } else {
                isScrollToHideFood = false
            }
        }
    }


    override fun onDependentViewChanged(parent: CoordinatorLayout, child: TakeOutShopGoodsDetailsLayout, dependency: View): Boolean {

        return true
    }

    /**
     * On the first pass with MATCH_PARENT height, this returns true without laying the child out.
     * Setting a fixed pixel height triggers a new layout, and later passes then take the super
     * branch. simpleTopDistance is set only on that first pass and needs layTitle to be bound
     * already.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: TakeOutShopGoodsDetailsLayout, layoutDirection: Int): Boolean {
        child.animListener = mAnimListener
        selfView = child
        selfView.switch(true)
        val layoutParams = selfView.layoutParams as CoordinatorLayout.LayoutParams
        return if (layoutParams.height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            simpleTopDistance = layoutParams.topMargin - layTitle.height
            layoutParams.height = parent.height
            selfView.layoutParams = layoutParams
            true
        } else {
            super.onLayoutChild(parent, child, layoutDirection)
        }
    }


    /**
     * Each matching sibling is stored in its field; layTitle and laySettle are lateinit, so
     * reading them before a match throws.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: TakeOutShopGoodsDetailsLayout, dependency: View): Boolean {
        when {
            dependency.id == com.melnenix.magicstickermall.module_takeout.R.id.layTitle -> layTitle = dependency as TakeOutShopTitleLayout
            dependency.id == com.melnenix.magicstickermall.module_takeout.R.id.layContent -> layContent = dependency as TakeOutShopCoverLayout
            dependency.id == com.melnenix.magicstickermall.module_takeout.R.id.laySettle -> laySettle = dependency as TakeOutShopBottomLayout
            else -> return false
        }
        return true
    }

    /**
     * Accepts nested scrolls on either axis, so horizontal drags also reach onNestedPreScroll.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: TakeOutShopGoodsDetailsLayout, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {

        return true
    }

    override fun onNestedScrollAccepted(coordinatorLayout: CoordinatorLayout, child: TakeOutShopGoodsDetailsLayout, directTargetChild: View, target: View, axes: Int, type: Int) {
        // abortAnimation leaves the panel where the last frame put it, and the runnable then stops
        // on its next run.
        scroller.abortAnimation()
        isScrollToHideFood = false
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: TakeOutShopGoodsDetailsLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (laySettle.isCanScroll) {
            // While a settle runs, all of dy is consumed so the inner content cannot scroll.
            if (isScrollToHideFood) {
                consumed[1] = dy
                return
            }
            verticalPagingTouch += dy
            horizontalPagingTouch += dx
            // Moves the panel only if it is already pulled down, or it rests at 0 and the drag
            // goes down (dy < 0). Example: translationY 50 and dy 80 give max(-30, 0) = 0, with
            // all 80 consumed.
            if (child.translationY > 0 || (child.translationY == 0f && dy < 0)) {
                if (!child.canScrollVertically()) {
                    child.translationY = (child.translationY - dy).coerceAtLeast(0f)
                    consumed[1] = dy
                }
            }
        }
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: TakeOutShopGoodsDetailsLayout, target: View, velocityX: Float, velocityY: Float): Boolean {
        // Returning true consumes the fling only when a settle actually starts, that is when
        // translationY > 0.
        return onUserStopDragging()
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: TakeOutShopGoodsDetailsLayout, target: View, type: Int) {
        isScrollToFullFood = false
        verticalPagingTouch = 0
        horizontalPagingTouch = 0
        isScrollRecommends = false
        // Skipped when pre-fling already started a settle, so that settle is not restarted.
        if (!isScrollToHideFood) {
            onUserStopDragging()
        }
    }


    private fun onUserStopDragging(): Boolean {
        // A translation of zero or less is left as is and no settle starts.
        if (selfView.translationY <= 0) {
            return false
        }
        val minimumTranslationY: Float = 0f
        // Example: height 1000 and simpleTopDistance 200 give max 800 and threshold 320;
        // translationY 300 settles to 0, and 400 settles to 800.
        val maximumTranslationY = (selfView.height - simpleTopDistance).toFloat()
        val centerTranslationY = maximumTranslationY * 0.4f

        if (centerTranslationY > selfView.translationY) {
            scroller.startScroll(0, selfView.translationY.toInt(), 0, (minimumTranslationY - selfView.translationY).toInt(), scrollDuration)
        } else {
            scroller.startScroll(0, selfView.translationY.toInt(), 0, (maximumTranslationY - selfView.translationY).toInt(), scrollDuration)
        }

        handler.post(flingRunnable)
        isScrollToHideFood = true
        return true
    }


    /**
     * Runs when the panel's switch animation starts and settles toward the maximum offset or 0
     * over the same 800 ms.
     */
    private val mAnimListener = object : TakeOutShopGoodsDetailsLayout.SwitchAnimListener() {
        override fun onAnimationStart(animation: Animator?, toExpanded: Boolean) {
            if (toExpanded) {
                val maximumTranslationY = selfView.height - simpleTopDistance
                scroller.startScroll(0, selfView.translationY.toInt(), 0, (maximumTranslationY - selfView.translationY).toInt(), scrollDuration)
            } else {
                scroller.startScroll(0, selfView.translationY.toInt(), 0, (0 - selfView.translationY).toInt(), scrollDuration)
            }
            handler.post(flingRunnable)
            isScrollToHideFood = true
        }
    }

}
