/*
 * A function object that, when invoked, opens the group coupon screen through ARouter with five
 * string extras from one group-buy order. shop_id and id are converted with toString; the other
 * three values are passed as they are.
 */
package com.en.moduleorder.all.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.bean.CouponCodeEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity

class GroupAppointmentAction(private val item: GroupBuyOrderEntity) : (() -> Unit) {
    override fun invoke() {
        // Expects goods to be non-empty with a CouponCodeEntity first; an empty list or another
        // element type throws before navigation.
        ARouter.getInstance()
                .build("/group/GroupCouponActivity")
                .withString("shopId", item.shop_id.toString())
                .withString("goodsId", (item.goods[0] as CouponCodeEntity).goods_id)
                .withString("orderId", item.id.toString())
                .withString("appointmentId", item.appointment_id)
                .withString("shopName", item.shop_title)
                .navigation()
    }
}
