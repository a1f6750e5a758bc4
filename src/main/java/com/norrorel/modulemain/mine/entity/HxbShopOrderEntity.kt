/*
 * data is mutable, so pages can be appended in place; each row holds an order's number, status
 * code, pay fee, profit and creation time.
 */
package com.norrorel.modulemain.mine.entity

/**
 * A page of the orders of the agent's shop (AllianceMember/adminOrderList).
 */
data class HxbShopOrderEntity(var data: MutableList<DataBean> = mutableListOf()) {
    data class DataBean(
        var id: Int = 0,
        var order_bn: String = "",
        var order_status: Int = 0,
        var pay_fee: String = "",
        var total_profit: String = "",
        var create_time: String = ""
    )
}
