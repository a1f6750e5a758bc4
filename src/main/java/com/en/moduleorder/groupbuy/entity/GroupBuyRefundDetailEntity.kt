/*
 * Both properties default to non-null values, so a refund with no lines or no pay block reads as
 * an empty list and a blank name.
 */
package com.en.moduleorder.groupbuy.entity

/**
 * A group-buy refund (GroupOrder/orderRefundDetail): the refunded lines and the way the money
 * goes back.
 */
data class GroupBuyRefundDetailEntity(
    var list: List<RefundItem> = ArrayList(),
    var pay: Pay = Pay()
) {
    /**
     * Amounts and counts come as strings; order_price defaults to "0" and num to "1".
     */
    data class RefundItem(
        var order_price: String = "0",
        var num: String = "1",
        var create_time: String = "",
        var update_time: String = "",
        var reason: String = ""
    )

    data class Pay(var name: String = "")
}
