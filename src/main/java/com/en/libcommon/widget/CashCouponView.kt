/*
 * Shows a coupon row built from the view_cash_coupon layout, with a left label, right text and a
 * choice between a framed and a plain look. The constructor first loads the XML attributes into
 * the backing fields and then runs initView, so the inflated child views start with those values.
 * After that, each public setter stores its new value and pushes it straight to the child view.
 * isRootBg picks which of two red line views is visible, and when false it also clears the root
 * background.
 */
package com.en.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.en.libcommon.R

@Deprecated(message = "该类已过期，请使用NewCashCouponView")
class CashCouponView : LinearLayout {

    private var _isRootBg = true
    private var _leftText = "现金券"
    private var _rightText = ""

    var isRootBg: Boolean
        get() = _isRootBg
        set(value) {
            _isRootBg = value
            initBg()
        }

    var leftText: String
        get() = _leftText
        set(value) {
            _leftText = value
            // The lookup works here because the constructor has already inflated the layout
            // through initView.
            val tvLeftText: TextView = findViewById(R.id.tv_left_text)
            tvLeftText.text = _leftText
        }

    var rightText: String
        get() = _rightText
        /**
         * The renamed JVM setter avoids a clash with the explicit setRightText(String) below,
         * which would otherwise have the same JVM signature.
         */
        @JvmName("rightTextTo") set(value) {
            _rightText = value
            val tvRightText: TextView = findViewById(R.id.tv_right_text)
            tvRightText.text = _rightText
        }

    /** The setter in the form setRightText(text) that the lists use. */
    fun setRightText(text: String) {
        rightText = text
    }

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attributeSet,
        defStyle
    ) {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CashCouponView)
        _isRootBg = typedArray.getBoolean(R.styleable.CashCouponView_isBg, _isRootBg)
        // getString returns null when the attribute is not set, so the field keeps its default.
        _leftText = typedArray.getString(R.styleable.CashCouponView_leftText) ?: _leftText
        _rightText = typedArray.getString(R.styleable.CashCouponView_rightText) ?: _rightText

        typedArray.recycle()

        // Runs after the fields are filled from attributes, so initView shows the XML values
        // rather than the defaults.
        initView()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.view_cash_coupon, null)
        addView(view)
        //初始化背景
        initBg()
        //初始化文字
        val tvLeftText: TextView = findViewById(R.id.tv_left_text)
        tvLeftText.text = _leftText
        val tvRightText: TextView = findViewById(R.id.tv_right_text)
        tvRightText.text = _rightText
    }

    // 初始化背景
    private fun initBg() {
        // When false, the vertical line is shown in place of the horizontal one.
        if (!_isRootBg) {
            val viewLineH: View = findViewById(R.id.cash_coupon_view_line_red_height)
            viewLineH.visibility = GONE
            val viewLineV: View = findViewById(R.id.cash_coupon_view_line_red_width)
            viewLineV.visibility = VISIBLE
            // 移除背景
            val llRoot: LinearLayout = findViewById(R.id.ll_root)
            // A resource id of 0 removes the background entirely.
            llRoot.setBackgroundResource(0)
        } else {
            val viewLineH: View = findViewById(R.id.cash_coupon_view_line_red_height)
            viewLineH.visibility = VISIBLE
            val viewLineV: View = findViewById(R.id.cash_coupon_view_line_red_width)
            viewLineV.visibility = GONE
        }
    }

}
