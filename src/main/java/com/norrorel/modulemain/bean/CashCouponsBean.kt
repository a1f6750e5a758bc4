package com.norrorel.modulemain.bean

/**
 * @Description: 现金领取
 */
data class CashCouponsBean(
    val coupon_freshman: String = "",
    val is_alert: Boolean
)
