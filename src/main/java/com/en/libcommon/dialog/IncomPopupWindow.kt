/*
 * Shows a popup menu whose rows tv_settlement, tv_unsettlement and tv_return send 0, 1 or 2 to the
 * callback and then close it. The content is measured once at construction so that show() can
 * place the popup just below the anchor, with its right edge 14 dp from the screen's right edge.
 * The popup is focusable and closes on outside touches.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R

class IncomPopupWindow(private val context: Context, private val action: (Int) -> Unit) :
    PopupWindow(context) {
    /**
     * This holds the inflated content view and is assigned first in init, so it is always set once
     * construction finishes.
     */
    lateinit var window: View

    init {
        window = View.inflate(context, R.layout.popup_window_income_screen, null)
        window.findViewById<TextView>(R.id.tv_settlement).setOnClickListener {
            action(0)
            dismiss()
        }

        window.findViewById<TextView>(R.id.tv_unsettlement).setOnClickListener {
            action(1)
            dismiss()
        }

        window.findViewById<TextView>(R.id.tv_return).setOnClickListener {
            action(2)
            dismiss()
        }
        contentView = window
        // Measuring with 0, the UNSPECIFIED spec, in both directions gives contentView a
        // measuredWidth before the popup is ever shown, which show() needs for positioning.
        window.measure(0, 0)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        // 设置动画
        animationStyle = R.style.BottomDialogAnimation
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(view: View) {
        // If the popup is already showing, repeated calls return early instead of showing it
        // again.
        if (isShowing) {
            return
        }

        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        // Worked example: on a 1080 px screen at density 3, 14 dp is 42 px, so x = 1038. With a
        // measured width of 300 the left edge is at 738. y is the anchor's on-screen top plus its
        // height, which places the popup directly below the anchor.
        val x = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(14F))
        showAtLocation(view, Gravity.NO_GRAVITY, x - contentView.measuredWidth, location[1] + view.height)
    }
}
