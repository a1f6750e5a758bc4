/*
 * The coupon amount defaults to 0.0, while the coupon message must always be given.
 */
package com.norrorel.modulegroup.bean

data class PlatformCouponBean(
    var platform_coupon: Double = 0.0,
    var total_fee:String="",
    var coupon_message:String
)
