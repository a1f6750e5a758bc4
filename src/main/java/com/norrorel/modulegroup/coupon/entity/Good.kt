/*
 * One goods entry of a coupon's order, held in AllCouponEntity.goods.
 */
package com.norrorel.modulegroup.coupon.entity

data class Good(
    var goods_id: Int?,
    var is_comment: Int?,
    var order_id: Int?,
    var status: Int?,
    var update_time: String?,
    var verify_code: String?
)
