/*
 * Lets the shop page switch off horizontal paging while another gesture owns the touch, by gating
 * both touch hooks on a single flag.
 */
package com.melnenix.magicstickermall.module_takeout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The shop page's tab pager; while [isScrollable] is false (a vertical drag of the panel is under
 * way) it neither intercepts nor handles swipes.
 */
class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var isScrollable = true

    /**
     * Returning false here leaves the gesture to the children and the parent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = isScrollable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = isScrollable && super.onTouchEvent(ev)
}
