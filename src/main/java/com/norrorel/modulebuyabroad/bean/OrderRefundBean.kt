/*
 * Carries one refund's data as mutable, nullable properties, with delivery entries, goods and
 * records nested as lists of other bean types.
 */
package com.norrorel.modulebuyabroad.bean

/**
 * Being a data class, equality, hashCode and copy cover all 24 constructor properties.
 */
data class OrderRefundBean(
    var create_time: String?,
    var custom_uid: Int?,
    var delivery_data: List<DeliveryData>?,
    var desc: String?,
    var goods: List<OrderRefundGood>?,
    var id: Int?,
    var img: String?,
    var is_receive: Int?,
    var memo: String?,
    var order_bn: String?,
    var order_goods_id: String?,
    var order_id: Int?,
    var order_pay_fee: String?,
    var order_status: Int?,
    var order_total_fee: String?,
    var reason: String?,
    var record: List<Record>?,
    var refund_bn: String?,
    var refund_money: String?,
    var refund_price: String?,
    var refund_type: Int?,
    var status: Int?,
    var update_time: String?,
    var norrorel_tel: String?
)
