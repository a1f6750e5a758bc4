/*
 * A popup shows a payment result based on a PayResultType. It sets the icon, status color and
 * text, and the first button's label for success or failure. Other types keep the layout defaults.
 * On success, the first button runs checkOrder and dismisses only if it returns true. On failure,
 * it runs payAgain and then dismisses. The second button runs returnMall, if given, and always
 * dismisses.
 */
package com.veltarix.lib_comm_pay.result

import android.content.Context
import android.graphics.Color

import com.lxj.xpopup.core.CenterPopupView
import com.veltarix.lib_comm_pay.R
import com.xx.anypay.PayResultFailure
import com.xx.anypay.PayResultSuccess
import com.xx.anypay.PayResultType

import kotlinx.android.synthetic.main.popup_pay_result.view.*

/**
 * @description 支付结果弹窗
 * @note 支付成功，支付失败
 */
class PayResultPopup(
    context: Context,
    val type: PayResultType,
    val btn2Text: String = "返回团购",
    val btn2TextColor: Int = context.resources.getColor(R.color.color_ffa800),
    private val checkOrder: (() -> Boolean)? = null,
    private val returnMall: (() -> Unit)? = null,
    private val payAgain: (() -> Unit)? = null
) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.popup_pay_result

    override fun onCreate() {
        super.onCreate()
        // The second button's text and color are applied whatever the type.
        tv_btn2.text = btn2Text
        tv_btn2.setTextColor(btn2TextColor)

        if (type == PayResultSuccess) {
            iv_pay_status.setImageResource(R.mipmap.ic_pay_success)
            tv_pay_status.setTextColor(Color.parseColor("#F5C400"))
            tv_pay_status.text = "支付成功"
            tv_btn1.text = "查看订单"
        } else if (type == PayResultFailure) {
            iv_pay_status.setImageResource(R.mipmap.ic_pay_error)
            tv_pay_status.setTextColor(Color.parseColor("#333333"))
            tv_pay_status.text = "支付失败"
            tv_btn1.text = "重新支付"
        }

        tv_btn1.setOnClickListener {
            if (type == PayResultSuccess) {
                checkOrder?.let {
                    // If checkOrder is null or returns false, the popup stays open.
                    if (it.invoke()) dismiss()
                }
            } else if (type == PayResultFailure) {
                payAgain?.invoke()
                dismiss()
            }
        }
        tv_btn2.setOnClickListener {
            clickListener(returnMall)
        }
    }

    // A null function still dismisses the popup.
    private fun clickListener(function : (() -> Unit)? = null){
        function?.invoke()
        dismiss()
    }

}
