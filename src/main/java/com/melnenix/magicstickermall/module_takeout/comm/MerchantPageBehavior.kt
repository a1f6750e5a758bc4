/*
 * Moves the shop tab panel up and down in response to nested scrolls from its content. When the
 * panel is below rest, or at rest and pulled down, it slides down over the cover. When pushed up
 * from rest, it slides up toward the title bar. Sibling views are cached in layoutDependsOn and
 * sizes are set in onLayoutChild. One Scroller and flingRunnable animate every snap, cover switch
 * and to-top request. isScrollToHideFood marks a running animation so that user scrolls are
 * swallowed until it ends.
 */
package com.melnenix.magicstickermall.module_takeout.comm

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.Scroller

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.tabs.TabLayout
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.widget.MyViewPager
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopBottomLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopCoverLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopGoodsDetailsLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopTabLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopTitleLayout

import kotlin.math.abs

class MerchantPageBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<TakeOutShopTabLayout>(context, attrs) {

    /**
     * Once the summed vertical movement of a gesture exceeds this, ViewPager swiping is turned off
     * until the gesture stops.
     */
    private val pagingTouchSlop = dp(5)
    /**
     * Set by a non-touch (fling) scroll while collapsing upward. While it is set, a downward
     * pre-scroll pins translationY at 0 instead of opening the cover, until onStopNestedScroll
     * clears it.
     */
    private var isScrollToFullFood: Boolean = false
    private var verticalPagingTouch: Int = 0
    private lateinit var vPager: MyViewPager
    private var isScrollRecommends: Boolean = false
    private var horizontalPagingTouch: Int = 0
    /**
     * Distance from rest to the collapsed position. translationY runs from -simpleTopDistance
     * (collapsed under the title) through 0 (rest) to height - simpleTopDistance (fully expanded).
     */
    private var simpleTopDistance: Int = 0
    private lateinit var layTitle: TakeOutShopTitleLayout
    private lateinit var layContent: TakeOutShopCoverLayout
    private lateinit var laySettle: TakeOutShopBottomLayout
    private lateinit var goodsView: TakeOutShopGoodsDetailsLayout
    private lateinit var selfView: TakeOutShopTabLayout
    private val scroller: Scroller = Scroller(context)
    private val scrollDuration = 800
    /**
     * True while the scroller drives selfView. During that time onNestedPreScroll eats all dy and
     * onStopNestedScroll skips snapping.
     */
    private var isScrollToHideFood = false
    private val handler = Handler()

    /**
     * 动画监听
     */
    private val mAnimListener = object : TakeOutShopCoverLayout.SwitchAnimListener() {
        override fun onAnimationStart(animation: Animator?, expanded: Boolean) {
            if (expanded) {
                // For an expanded cover, the panel animates to height - simpleTopDistance, the
                // same fully expanded offset onUserStopDragging uses.
                scroller.startScroll(
                    0, selfView.translationY.toInt(),
                    0, (selfView.height - simpleTopDistance - selfView.translationY).toInt(),
                    scrollDuration
                )
            } else {
                // For a collapsed cover, the panel animates back to rest at 0 and the title is
                // pinned in its final state.
                scroller.startScroll(
                    0, selfView.translationY.toInt(),
                    0, (-selfView.translationY).toInt(),
                    scrollDuration
                )
                layTitle.offset = resDimension(R.dimen.dp_220).toFloat() - 1
                layTitle.effectByOffset(1)
            }
            // Starts the frame loop and sets the flag so that user scrolls cannot fight the
            // animation.
            handler.post(flingRunnable)
            isScrollToHideFood = true
        }
    }

    /**
     * 自动滑到顶部
     */
    private val mSelfViewToTopListener = object : TakeOutShopTabLayout.OnTakeOutShopTabLayToTopListener {
        override fun onTakeOutShopTabLayToTop() {
            // The target is -simpleTopDistance, the collapsed position; e.g. from 0 with
            // simpleTopDistance 200, the scroll dy is -200.
            scroller.startScroll(
                0, selfView.translationY.toInt(),
                0, -(selfView.translationY + simpleTopDistance).toInt(),
                scrollDuration
            )
            layTitle.offset = resDimension(R.dimen.dp_220).toFloat() - 1
            layTitle.effectByOffset(1) //强制设置为1
            handler.post(flingRunnable)
        }
    }

    /**
     * Each run advances the scroller, applies currY to the panel and settle bar, and reposts
     * itself. When the scroller finishes, the flag is cleared and nested scrolls move the panel
     * again.
     */
    private val flingRunnable = object : Runnable {
        override fun run() {
            if (scroller.computeScrollOffset()) {
                selfView.translationY = scroller.currY.toFloat()
                laySettle.effectByOffset(selfView.translationY)
                handler.post(this)
            } else {
                isScrollToHideFood = false
            }
        }
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: TakeOutShopTabLayout,
        layoutDirection: Int
    ): Boolean {
        // layTitle is read below, so layoutDependsOn must have assigned it first; a lateinit field
        // throws if read unset.
        child.mOnTakeOutShopTabLayToTopListener = mSelfViewToTopListener
        selfView = child
        vPager = child.findViewById(R.id.vPager)
        // Only a match_parent height (-1) is resized. The panel becomes parent height minus title
        // height so that it can slide up under the title.
        if ((selfView.layoutParams as CoordinatorLayout.LayoutParams).height == -1) {
            val params = selfView.layoutParams as CoordinatorLayout.LayoutParams
            simpleTopDistance = params.topMargin - layTitle.height
            params.height = parent.height - layTitle.height
            child.layoutParams = params
            return true
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: TakeOutShopTabLayout,
        dependency: View
    ): Boolean {
        // Caches each sibling by its id and registers the cover's animation listener on it; any
        // other view is not a dependency.
        when (dependency.id) {
            R.id.layTitle -> layTitle = dependency as TakeOutShopTitleLayout
            R.id.layContent -> (dependency as TakeOutShopCoverLayout).let {
                it.setAnimListener(mAnimListener)
                layContent = it
            }
            R.id.laySettle -> laySettle = dependency as TakeOutShopBottomLayout
            R.id.goodsView -> goodsView = dependency as TakeOutShopGoodsDetailsLayout
            else -> return false
        }
        return true
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: TakeOutShopTabLayout,
        dependency: View
    ): Boolean {
        return true
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: TakeOutShopTabLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepts every nested scroll, on either axis and for both touch and fling.
        return true
    }

    override fun onNestedScrollAccepted(
        coordinatorLayout: CoordinatorLayout,
        child: TakeOutShopTabLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ) {
        // A new gesture stops any running animation so the finger takes over.
        scroller.abortAnimation()
        isScrollToHideFood = false
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        tabLayout: TakeOutShopTabLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // The panel moves only when both the settle bar and the goods menu allow scrolling;
        // otherwise nothing is consumed.
        if (laySettle.isCanScroll && goodsView.isMenuCanScroll) {
            if (isScrollToHideFood) {
                consumed[1] = dy
                return
            }

            verticalPagingTouch += dy
            // E.g. with a slop of 10 px, dy of 4 then 7 sums to 11, which turns paging off until
            // the gesture stops.
            if (vPager.isScrollable && abs(verticalPagingTouch) > pagingTouchSlop) vPager.isScrollable = false
            horizontalPagingTouch += dx
            // Down branch: the panel is below rest, or at rest with a downward pull, and its own
            // content cannot scroll. translationY - dy with dy -30 at 0 gives 30.
            if ((tabLayout.translationY > 0 || tabLayout.translationY == 0F && dy < 0) && !tabLayout.canScrollVertically()
            ) {
                if (isScrollToFullFood) {
                    tabLayout.translationY = 0f
                } else {
                    (tabLayout.translationY - dy).run {
                        tabLayout.translationY = this
                        laySettle.effectByOffset(tabLayout.translationY)
                    }
                }

                consumed[1] = dy
            } else if ((tabLayout.translationY < 0 || tabLayout.translationY == 0f && dy > 0) && !tabLayout.canScrollVertically()) {
                // Up branch: the title's returned fraction sets both the tab background colour and
                // translationY = -simpleTopDistance * fraction; with 200 and 0.5 the panel sits at
                // -100.
                val effectByOffset =layTitle.effectByOffset(dy)
                selfView.findViewById<TabLayout>(R.id.vSmartTab).setBackgroundColor(argbEvaluator.evaluate(effectByOffset, 0xFFFFFFFF.toInt(), 0xFFFAFAFA.toInt()) as Int)
                (-simpleTopDistance * effectByOffset).apply {
                    // dy is consumed only if the position changed, so once the panel is fully
                    // collapsed the content scrolls itself.
                    if (this != tabLayout.translationY) {
                        tabLayout.translationY = this
                        consumed[1] = dy
                    }
                }
                if (type == 1) isScrollToFullFood =
                    true//惯性（非触摸）滑动时置为true
            }
        }
    }

    /**
     * Snaps and consumes the fling when the panel is below rest; otherwise the fling passes on to
     * the content.
     */
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: TakeOutShopTabLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean =
        onUserStopDragging()

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: TakeOutShopTabLayout,
        target: View,
        type: Int
    ) {
        // Resets the per-gesture state and re-enables paging.
        isScrollToFullFood = false

        verticalPagingTouch = 0
        vPager.isScrollable = true

        horizontalPagingTouch = 0
        isScrollRecommends = false
        // A gesture ending during an animation does not start a second snap.
        if (!isScrollToHideFood)
            onUserStopDragging()
    }

    private fun onUserStopDragging(): Boolean {
        // At or above rest no snap is made, and false lets the fling continue.
        if (selfView.translationY <= 0) return false
        // 完全展开时的偏移量
        val i = selfView.height - simpleTopDistance
        // Below 40% of full expansion the panel returns to rest, otherwise it goes to full. With
        // height 1000 and simpleTopDistance 200, i is 800, so 300 snaps to 0 and 400 snaps to 800.
        if (i * 0.4f > selfView.translationY) {
            scroller.startScroll(
                0, selfView.translationY.toInt(),
                0, (-selfView.translationY).toInt(),
                scrollDuration
            )
            // The cover switches to match, and its SwitchAnimListener callback restarts the scroll
            // toward the same target.
            layContent.switch(false, true)
        } else {
            scroller.startScroll(
                0, selfView.translationY.toInt(),
                0, (i - selfView.translationY).toInt(),
                scrollDuration
            )
            layContent.switch(true, true)
        }
        handler.post(flingRunnable)
        isScrollToHideFood = true
        return true
    }
}
