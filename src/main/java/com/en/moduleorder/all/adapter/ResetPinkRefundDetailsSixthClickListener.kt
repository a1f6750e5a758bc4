/*
 * Click handler that holds only one abroad order. The clicked view is unused, and every click
 * builds and starts a single ARouter navigation from that order's id.
 */
package com.en.moduleorder.all.adapter

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.en.moduleorder.abroad.entity.AbroadOrderEntity

class ResetPinkRefundDetailsSixthClickListener(private val abroadOrderEntity: AbroadOrderEntity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Opens refund details keyed by the order id as a string; ResetPinkRefundDetailsFifth,
        // Seventh and Eighth use this route too.
        ARouter.getInstance()
                .build("/buyAbroad/RefundDetailsActivity")
                .withString("orderId", abroadOrderEntity.id.toString())
                .navigation()
    }
}
