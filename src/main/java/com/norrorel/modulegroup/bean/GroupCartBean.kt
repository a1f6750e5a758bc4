/*
 * Mutable record of a goods list and fee strings; only total_pay_fee is non-null.
 */
package com.norrorel.modulegroup.bean

data class GroupCartBean(
    var goods: List<GroupCartGood>?,
    var total_fee: String?,
    var total_goods_amount: String?,
    var total_goods_fee: String?,
    var total_pack_fee: String?,
    var total_pay_fee: String
)
