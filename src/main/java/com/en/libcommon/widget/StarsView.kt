/*
 * Shows a row of selectable stars: the layout order_view_stars is inflated as this view's single
 * child, and each child of that layout is one star. A star counts as lit when it is selected.
 * setStar lights a prefix of the stars, taps call it with the tapped index plus one while taps are
 * enabled, and stars counts the lit ones back. The Float overload formats its value and passes it
 * to the Int one.
 */
package com.en.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.NumberUtils
import com.en.libcommon.R

/**
 * 根据分数 显示 星星的个数
 */
@Deprecated("请采用com.en.libcommon.widget.StarBar")
class StarsView
/**
 * Generates Java overloads so the view can be created from code or inflated from XML.
 */
@JvmOverloads
constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(mContext, attrs, defStyle) {
    private var onStarChangeListener: OnStarChangeListener? = null
    private lateinit var rootView: ViewGroup
    // Gates the tap handler. init() runs while this is still false and it is set to true right
    // after, so taps work by default until setIsOnClick(false) is called.
    private var isOnClick: Boolean = false

    init {
        gravity = Gravity.CENTER
        init()
        isOnClick = true
    }

    private fun setOnStarChangeListener(onStarChangeListener: OnStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener
    }

    private interface OnStarChangeListener {
        fun onStarChange(view: View, nub: Int)
    }

    private fun init() {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.order_view_stars, this, false)
        removeAllViews()
        addView(view)
        // Stars are found by index in this inflated group, so the layout's children must be the
        // stars in display order.
        rootView = view as ViewGroup
        val listener =
            View.OnClickListener { view ->
                if (isOnClick) {
                    // Tapping the third star (index 2) lights stars 1 to 3 and reports 3 to any
                    // listener.
                    val starCount = rootView.indexOfChild(view)
                    setStar(starCount + 1)
                    if (onStarChangeListener != null) {
                        onStarChangeListener?.onStarChange(this@StarsView, starCount + 1)
                    }
                }
            }
        val childCount = rootView.childCount
        for (star in 0 until childCount) {
            val view = rootView.getChildAt(star)
            view.setOnClickListener(listener)
        }
    }

    // Selects each child whose index is below starCount. With 5 stars, a count of 7 lights all
    // five, and 0 or a negative count clears them all.
    fun setStar(starCount: Int) {
        val childCount = rootView.childCount
        for (star in 0 until childCount) {
            if (rootView.getChildAt(star) != null) {
                val view = rootView.getChildAt(star)
                view.isSelected = star < starCount
            }
        }
    }

    fun setStar(starCount: Float) {
        val s =
            NumberUtils.format(starCount, 0, true)
        setStar(s.toInt())
    }

    // Because setStar always lights a prefix, this equals the last count set, clamped to the range
    // 0 to childCount.
    val stars: Int
        get() {
            var star = 0
            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                if (rootView.getChildAt(i) != null) {
                    val view = rootView.getChildAt(i)
                    if (view.isSelected) {
                        star++
                    }
                }
            }
            return star
        }

    // Only turns taps off or on; setStar still changes the stars from code. Returns the value
    // passed in.
    fun setIsOnClick(isOnclick: Boolean): Boolean {
        this.isOnClick = isOnclick
        return isOnclick
    }
}
