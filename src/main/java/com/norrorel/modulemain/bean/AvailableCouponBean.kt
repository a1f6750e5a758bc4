/*
 * Holds one applicable coupon with its spend threshold, discount, validity window and platform
 * coupon id; every field is nullable.
 */
package com.norrorel.modulemain.bean

data class AvailableCouponBean(
    var consume_reach: String?,
    var consume_reduce: String?,
    var coupon_content: String?,
    var coupon_title: String?,
    var coupon_type: Int?,
    var effective_end_time: Int?,
    var effective_start_time: Int?,
    var platform_coupon_id: Int?,
    var use_type: Int?,
    var coupon_id: String?
)
