/*
 * Shows a centered pay-result popup whose icon, status text, status color and first-button label
 * come from the given PayResultType. The first button calls checkOrder on success or payAgain on
 * failure, and the second always calls returnMall. Every click goes through clickListener, so the
 * popup closes even when the matching callback is null.
 */
package com.xx.anypay

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

class PayResultCenter(
    context: Context,
    val type: PayResultType,
    private val checkOrder: (()-> Unit)? = null,
    private val returnMall: (()-> Unit)? = null,
    private val payAgain: (()-> Unit)?= null)
    : CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.popup_pay_result_view
    }

    override fun onCreate() {
        super.onCreate()

        // Both this when and the click handler below branch on the sealed PayResultType, so a new
        // subtype needs a case in each.
        when(type) {
            PayResultSuccess -> {
                findViewById<ImageView>(R.id.iv_pay_status).setImageResource(R.mipmap.ic_pay_success)
                findViewById<TextView>(R.id.tv_pay_status).setTextColor(Color.parseColor("#F5C400"))
                findViewById<TextView>(R.id.tv_pay_status).text = "支付成功"
                findViewById<TextView>(R.id.tv_btn1).text = "查看订单"
            }

            PayResultFailure -> {
                findViewById<ImageView>(R.id.iv_pay_status).setImageResource(R.mipmap.ic_pay_error)
                findViewById<TextView>(R.id.tv_pay_status).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.tv_pay_status).text = "支付失败"
                findViewById<TextView>(R.id.tv_btn1).text = "重新支付"
            }
        }

        findViewById<TextView>(R.id.tv_btn1).setOnClickListener {
            when(type){
                PayResultSuccess -> {clickListener(checkOrder)}
                PayResultFailure -> {clickListener(payAgain)}
            }
        }

        findViewById<TextView>(R.id.tv_btn2).setOnClickListener {
            clickListener(returnMall)
        }


    }

    /**
     * A null callback is skipped, and dismiss runs after it either way.
     */
    private fun clickListener(function: (() -> Unit)?) {
        function?.invoke()
        dismiss()
    }

}
