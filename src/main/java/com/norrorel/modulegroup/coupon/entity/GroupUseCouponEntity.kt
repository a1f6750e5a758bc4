package com.norrorel.modulegroup.coupon.entity

import com.en.libcommon.bean.CouponCodeEntity

/**
 * A purchased group-buy order whose coupons can be used (GroupOrder/orderList), with its codes.
 */
data class GroupUseCouponEntity(
    var order_id: String? = null,
    var shop_title: String? = null,
    var order_title: String? = null,
    var og_num: Int = 0,
    var start_time: String = "",
    var end_time: String = "",
    var verify_code: String? = null,
    var goods: List<CouponCodeEntity>? = null
)
