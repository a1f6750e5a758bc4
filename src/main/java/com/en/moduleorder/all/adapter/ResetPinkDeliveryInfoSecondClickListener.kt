/*
 * On click, navigates through ARouter to the DeliveryInfoActivity route, putting the abroad
 * order's id, converted to a string, under the orderId extra; no dialog or presenter call comes
 * first.
 */
package com.en.moduleorder.all.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.en.moduleorder.abroad.entity.AbroadOrderEntity

/** 重置粉 物流详情 */
class ResetPinkDeliveryInfoSecondClickListener(
    private val abroadOrderEntity: AbroadOrderEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/buyAbroad/DeliveryInfoActivity")
            .withString("orderId", abroadOrderEntity.id.toString())
            .navigation()
    }
}
