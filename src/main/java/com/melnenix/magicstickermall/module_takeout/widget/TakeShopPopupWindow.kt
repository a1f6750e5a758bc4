/*
 * Shows a popup menu with three entries. Tapping an entry calls action with 0 (share), 1 (message)
 * or 2 (cart) and then dismisses the popup. show places the popup below the anchor, with its right
 * edge a fixed margin inside the anchor's right edge. On API 24 and later it uses screen
 * coordinates; on older versions it uses a drop-down offset.
 */
package com.melnenix.magicstickermall.module_takeout.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melnenix.magicstickermall.module_takeout.R

class TakeShopPopupWindow constructor(private val context: Context, private val action: (Int) -> Unit) : PopupWindow(context) {

    lateinit var window: View

    init {
        window = View.inflate(context, R.layout.popup_window_take_shop, null)
        window.findViewById<TextView>(R.id.tv_share).setOnClickListener {
            action(0)
            dismiss()
        }
        window.findViewById<TextView>(R.id.tv_msg).setOnClickListener {
            action(1)
            dismiss()
        }
        window.findViewById<TextView>(R.id.tv_cart).setOnClickListener {
            action(2)
            dismiss()
        }

        contentView = window
        // Passing 0 for both specs means UNSPECIFIED with no size limit, so measuredWidth is ready
        // for the position maths in show.
        window.measure(0, 0)
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
    }

    fun show(view: View) {
        var margin = ConvertUtils.dp2px(10f)

        if (Build.VERSION.SDK_INT >= 24) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            var h = height
            // A height of -1 is MATCH_PARENT. In that case, or when the height is at least the
            // screen height, the popup is shrunk to the space below the anchor. For example, a
            // screen of 2000, an anchor top of 300 and an anchor height of 100 give 1600.
            if (h == -1 || (ScreenUtils.getScreenHeight() <= h)) {
                h = ScreenUtils.getScreenHeight() - location.get(1) - view.height
                height = h
            }
            // With anchor x 900, anchor width 100, margin 30 and popup width 300, x is 670, so the
            // popup's right edge (970) sits 30 px inside the anchor's right edge (1000). y is the
            // anchor's bottom.
            showAtLocation(view, Gravity.NO_GRAVITY, location.get(0) - (margin + window.measuredWidth) + view.width, location.get(1) + view.height)
            update()
        } else {
            // This is the same horizontal placement, expressed as an offset from the anchor's left
            // edge for showAsDropDown.
            val showLeft = -(margin + window.measuredWidth) + view.width
            showAsDropDown(view, showLeft, 0)
            update()
        }
    }
}
