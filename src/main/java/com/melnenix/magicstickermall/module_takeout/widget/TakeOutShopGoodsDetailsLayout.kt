/*
 * A collapsible goods-details panel that wraps a recyclerView and exposes it as its scrollable
 * view. Tapping tv_text flips isExpanded through switch, which animates between the vs1 and vs2
 * states. The internal listener forwards the animation start, with the target state, to
 * animListener, except when byScrollerSlide is true. When isScrollable is false, the panel refuses
 * all touch interception and handling.
 */
package com.melnenix.magicstickermall.module_takeout.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.comm.ScrollableViewProvider
import com.melnenix.magicstickermall.module_takeout.comm.statesChangeByAnimation
import kotlinx.android.synthetic.main.take_out_shop_goods_details_layout.view.*

class TakeOutShopGoodsDetailsLayout: LinearLayout, ScrollableViewProvider {

    /**
     * 是否展开
     */
    private var isExpanded = false

    /**
     * 是否可以滚动到悬停顶部
     */
    var isScrollable = true

    // switch sets this back to true each time it expands.
    var isMenuCanScroll = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.take_out_shop_goods_details_layout, this)

        findViewById<TextView>(R.id.tv_text).setOnClickListener {
            switch(!isExpanded)
        }
    }

    override fun getScrollableView(): View {
        return recyclerView
    }

    // True while the list can still scroll upward, meaning it is not at its top.
    fun canScrollVertically(): Boolean{
        return getScrollableView().canScrollVertically(-1)
    }

    // When isScrollable is false, this returns false without calling super, so this layout never
    // intercepts touches.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isScrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isScrollable && super.onTouchEvent(ev)
    }

    /**
     * 切换展开、折叠
     */
    fun switch(isExpanded: Boolean, byScrollerSlide: Boolean = false) {
        // isExpanded is stored before the animation starts, so listeners read the new state.
        if (isExpanded) isMenuCanScroll = true
        this.isExpanded = isExpanded
        // Passes 1f when expanding and 0f when collapsing. If the slide came from the scroller, no
        // listener is passed and animListener is not notified.
        statesChangeByAnimation(
            arrayOf(), R.id.vs1, R.id.vs2, 0f, if (isExpanded) 1f else 0f, null,
            if (byScrollerSlide) null else internalAnimListener, 300L
        )
    }

    /**
     * 切换动画监听，供外界加工
     */
    var animListener: SwitchAnimListener? = null

    /**
     * 切换动画监听
     */
    private val internalAnimListener = object : AnimatorListenerAdapter() {

        // isExpanded already holds the target state here, because switch assigns it before
        // starting the animation.
        override fun onAnimationStart(animation: Animator) {
            animListener?.onAnimationStart(animation, isExpanded)
        }
    }

    abstract class SwitchAnimListener {
        abstract fun onAnimationStart(animation: Animator?, toExpanded: Boolean)
    }
}
