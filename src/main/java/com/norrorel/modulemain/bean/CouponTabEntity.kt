/*
 * Holds three coupon counts as integers: available, used and overdue.
 */
package com.norrorel.modulemain.bean

data class CouponTabEntity(
    var available_amount: Int,
    var used_amount: Int,
    var overdue_amount: Int
)
