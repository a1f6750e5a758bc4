/*
 * Click handler that keeps just the abroad order it was built with; the view argument is unused,
 * and each click navigates once using that order's id.
 */
package com.en.moduleorder.all.adapter

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.en.moduleorder.abroad.entity.AbroadOrderEntity

class ResetPinkDeliveryInfoThirdClickListener(private val abroadOrderEntity: AbroadOrderEntity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Opens delivery info with the order id as a string; ResetPinkDeliveryInfoFourthClickListener
        // uses the identical route.
        ARouter.getInstance().build("/buyAbroad/DeliveryInfoActivity").withString("orderId",abroadOrderEntity.id.toString()).navigation()
    }
}
