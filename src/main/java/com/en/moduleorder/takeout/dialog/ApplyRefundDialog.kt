/*
 * Shows a dialog pinned to the bottom of the screen with four actions. Phone, online support and
 * refund each run the callback the caller passed in and then close the dialog. Cancel only closes
 * it, so the caller decides what every other action does.
 */
package com.en.moduleorder.takeout.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.BaseDialog
import com.en.moduleorder.R

class ApplyRefundDialog(
        context: Context,
        refund: () -> Unit,
        call: () -> Unit,
        callOnLine: () -> Unit
) : BaseDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_apply_refund, null)

        setContentView(view)

        window?.setGravity(Gravity.BOTTOM)

        val attr = window?.attributes
        // The width is the screen width minus 20dp. For example, a 1080px screen at 3x density
        // gives 1080 - 60 = 1020px.
        attr?.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20F)

        // The edited attributes only take effect once they are assigned back to the window.
        window?.attributes = attr

        //拨打电话
        view.findViewById<ImageView>(R.id.iv_call)!!.setOnClickListener {
            call.invoke()
            dismiss()
        }

        //在线客服
        view.findViewById<ImageView>(R.id.iv_call_shop_online)!!.setOnClickListener {
            callOnLine.invoke()
            dismiss()
        }

        //申请退款
        view.findViewById<TextView>(R.id.tv_refund)!!.setOnClickListener {
            refund.invoke()
            dismiss()
        }

        //取消
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
            dismiss()
        }
    }
}
