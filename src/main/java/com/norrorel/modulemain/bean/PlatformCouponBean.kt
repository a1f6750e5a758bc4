/*
 * Mutable coupon holder whose fields all default, so it builds with no arguments.
 */
package com.norrorel.modulemain.bean

data class PlatformCouponBean(
    var platform_coupon: Double = 0.0,
    var total_fee: String = "",
    var coupon_desc: String = "",
    var coupon_message: String = ""
) {

}
