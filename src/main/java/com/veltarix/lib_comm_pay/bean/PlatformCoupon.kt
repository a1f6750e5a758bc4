/*
 * Mutable value holder pairing a Double total fee with three coupon text fields.
 */
package com.veltarix.lib_comm_pay.bean

data class PlatformCoupon( var total_fee: Double,  var platform_coupon: String,  var coupon_desc: String,  var coupon_message: String)
