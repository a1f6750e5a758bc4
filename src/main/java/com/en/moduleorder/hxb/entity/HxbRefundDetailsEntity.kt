/*
 * Money values are strings and counts are Ints. order_goods reuses the agent-shop detail's goods
 * line, and every property has a non-null default.
 */
package com.en.moduleorder.hxb.entity

/**
 * An agent-shop after-sale request (AllianceRetail/refundDetail), with the return address and the
 * carriers the user may ship the goods back with.
 */
data class HxbRefundDetailsEntity(
    var id: Int = 0,
    var status: Int = 0,
    var refund_bn: String = "",
    var reason: String = "",
    var memo: String = "",
    var goods_num: Int = 0,
    var refund_price: String = "",
    var refund_money: String = "",
    var create_time: String = "",
    var kf_phone: String = "",
    var receiver_name: String = "",
    var receiver_phone: String = "",
    var receiver_addr: String = "",
    var order_goods: List<HxbOrderListDetailsEntity.GoodsBean> = ArrayList(),
    var logistics_options: List<LogisticsOption> = ArrayList(),
    var logistics: LogisticsOption = LogisticsOption()
) {
    /**
     * One shape serves both logistics_options and the single logistics property; fields missing
     * from the JSON stay empty strings.
     */
    data class LogisticsOption(
        var logistics_name: String = "",
        var logistics_com: String = "",
        var logistics_num: String = ""
    )
}
