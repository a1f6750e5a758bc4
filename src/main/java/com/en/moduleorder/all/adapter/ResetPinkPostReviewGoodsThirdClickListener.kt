/*
 * Click handler that holds just one abroad order. The view passed to onClick is unused, and every
 * click starts a single ARouter navigation whose only extra comes from that order.
 */
package com.en.moduleorder.all.adapter

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.en.moduleorder.abroad.entity.AbroadOrderEntity

class ResetPinkPostReviewGoodsThirdClickListener(private val abroadOrderEntity: AbroadOrderEntity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Opens goods selection for review, passing the order id as a string;
        // ResetPinkPostReviewGoodsFourthClickListener opens the same route.
        ARouter.getInstance()
                .build("/buyAbroad/SelectPostReviewGoodsActivity")
                .withString("orderId", abroadOrderEntity.id.toString())
                .navigation()
    }
}
