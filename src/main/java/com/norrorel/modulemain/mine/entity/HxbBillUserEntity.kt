/*
 * A page of customer orders, with count and total_amount kept as strings. Each DataBean carries
 * the payer, payment and delivery texts, and every property defaults to empty or zero.
 */
package com.norrorel.modulemain.mine.entity

/**
 * One month of customer (QR code) orders of an agent: count, total and the page of orders.
 */
data class HxbBillUserEntity(
    var count: String = "",
    var total_amount: String = "",
    var data: List<DataBean> = listOf()
) {
    data class DataBean(
        var id: Int = 0,
        var money: String = "",
        var nick_name: String = "",
        var payment_id: String = "",
        var payed_time: String = "",
        var pay_name: String = "",
        var sub_code_name: String = "",
        var delivery_type_text: String = "",
        var status_title: String = ""
    )
}
