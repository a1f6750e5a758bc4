/*
 * data is a MutableList, so callers can add or remove rows without copying. Each DataBean is one
 * order with its cover, price string, quantity, status code, and int flags for delivery, admin and
 * comment.
 */
package com.norrorel.modulemain.mine.entity

/**
 * A page of the agent's wholesale orders. order_status: -1 cancelled, 1 unpaid, 2 to ship,
 * 3 shipped, 5 done, 6 closed.
 */
data class HxbGoodsOrderEntity(var data: MutableList<DataBean> = mutableListOf()) {
    data class DataBean(
        var id: Int = 0,
        var order_bn: String = "",
        var order_title: String = "",
        var property: String = "",
        var cover_img: String = "",
        var pay_fee: String = "",
        var goods_num: Int = 0,
        var spec_text: String = "",
        var order_status: Int = 0,
        var delivery_type: Int = 0,
        var is_by_admin: Int = 0,
        var is_comment: Int = 0
    )
}
