/*
 * Centered cash coupon dialog that displays the given price text. The close view closes it, and
 * the review view runs onAction and then closes it.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulemain.R

/**
 * 现金券弹窗
 */
class CashCouponsPopup(context: Context, private val price: String, private val onAction: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_cash_coupons
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_price).text = price

        findViewById<View>(R.id.view_close).singleClick {
            dismiss()
        }

        // onAction runs before dismiss(), so it executes while the dialog is still showing.
        findViewById<View>(R.id.view_review).singleClick {
            onAction()
            dismiss()
        }
    }
}
