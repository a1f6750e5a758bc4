/*
 * Holds one order record; every field is nullable and mutable, and money amounts are strings.
 */
package com.norrorel.modulemain.bean

data class Order(
    var avatar: String?,
    var goods_fee: String?,
    var id: Int?,
    var nick_name: String?,
    var order_bn: String?,
    var pay_time: String?,
    var payment: String?,
    var rebate: String?
)
