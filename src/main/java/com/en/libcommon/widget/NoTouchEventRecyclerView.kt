/*
 * Overrides all three touch entry points to return false, so the list never scrolls or consumes a
 * gesture.
 */
package com.en.libcommon.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that only shows its items: touches go to its parent (e.g. the card around it).
 */
class NoTouchEventRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean = false

    /**
     * Returning false here also keeps touches from the item views. Because the down event goes
     * unhandled, the parent's own onTouchEvent receives the gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = false
}
