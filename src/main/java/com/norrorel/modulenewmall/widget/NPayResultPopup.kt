/*
 * Shows a centered popup from the popup_n_pay_success layout with two buttons, each wired through
 * singleClick. tv_btn1 runs reviewOrder and tv_btn2 runs reviewGroup, and either one dismisses the
 * popup after its callback returns.
 */
package com.norrorel.modulenewmall.widget

import android.content.Context
import android.widget.TextView
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulenewmall.R

class NPayResultPopup(context: Context, val reviewOrder: () -> Unit, val reviewGroup: () -> Unit)
    : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_n_pay_success
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_btn1).singleClick{
            reviewOrder.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_btn2).singleClick{
            reviewGroup.invoke()
            dismiss()
        }
    }
}
