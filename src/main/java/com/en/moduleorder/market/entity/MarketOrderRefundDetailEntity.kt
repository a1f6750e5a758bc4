/*
 * Shares OrderGoodsEntity with the mall refund for its goods. Money values are strings and num is
 * an Int, and every property except refund_logistics has a non-null default.
 */
package com.en.moduleorder.market.entity

import com.en.moduleorder.mall.entity.OrderGoodsEntity

/**
 * A market after-sale request (SlOrder/orderRefundDetail): status is a numeric string, refund_type
 * 1 refund, 2 return, 3 exchange; with the return address, the carriers offered for the return
 * and the parcel the user sent back.
 */
data class MarketOrderRefundDetailEntity(
    var id: Int = 0,
    var order_id: Int = 0,
    var order_status: String = "",
    var status: String = "0",
    var refund_type: Int = 0,
    var refund_bn: String = "",
    var refund_money: String = "",
    var reason: String = "",
    var memo: String = "",
    var num: Int = 0,
    var create_time: String = "",
    var update_time: String = "",
    var norrorel_tel: String = "",
    var goods: List<OrderGoodsEntity> = ArrayList(),
    var receive_addr: ReceiveAddr = ReceiveAddr(),
    var r_logistics: RLogistics = RLogistics(),
    var refund_logistics: List<RefundLogistics>? = null
) {
    /**
     * Where the goods are sent back: name, phone, area and address, each an empty string by
     * default.
     */
    data class ReceiveAddr(
        var recieve_name: String = "",
        var recieve_phone: String = "",
        var recieve_area: String = "",
        var recieve_address: String = ""
    )

    /**
     * The parcel the user sent back; both fields stay empty when the JSON omits them.
     */
    data class RLogistics(
        var logistics_name: String = "",
        var logistics_num: String = ""
    )

    /**
     * One offered carrier, an id with its caption; the list holding these is null when the JSON
     * lacks it.
     */
    data class RefundLogistics(
        var id: String = "",
        var caption: String = ""
    )
}
