/*
 * Click handler that keeps only its abroad order; it ignores the clicked view, and each click
 * starts one ARouter navigation built from that order's id.
 */
package com.en.moduleorder.all.adapter

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.en.moduleorder.abroad.entity.AbroadOrderEntity

class ResetPinkRefundDetailsEighthClickListener(private val abroadOrderEntity: AbroadOrderEntity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Opens refund details with the order id as a string, the same route as
        // ResetPinkRefundDetailsFifth, Sixth and Seventh.
        ARouter.getInstance().build("/buyAbroad/RefundDetailsActivity").withString("orderId",abroadOrderEntity.id.toString()).navigation()
    }
}
