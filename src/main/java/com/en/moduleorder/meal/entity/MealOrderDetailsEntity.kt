/*
 * Only the goods lines implement Serializable and the detail itself does not, so a single line can
 * go into an Intent extra but the whole detail cannot.
 */
package com.en.moduleorder.meal.entity

import java.io.Serializable

/**
 * A meal order's detail (Sh/orderDetail); its goods lines go to the after-sale and comment
 * screens as Serializables.
 */
data class MealOrderDetailsEntity(
    var order_bn: String = "",
    var order_status: Int = 0,
    var order_status_text: String = "",
    var create_time: String = "",
    var pay_name: String = "",
    var goods_num: Int = 0,
    var goods_fee: String = "",
    var total_fee: String = "",
    var is_comment: Int = 0,
    var refund_status: Int = 0,
    var order_goods: List<OrderGoodsBean> = ArrayList()
) {
    /**
     * Each line carries its own is_comment, refund_status, refund_id and kf_phone, so these
     * per-line states travel with the line.
     */
    data class OrderGoodsBean(
        var id: Int = 0,
        var cover_img: String = "",
        var goods_title: String = "",
        var sale_price: String = "",
        var goods_num: Int = 0,
        var is_comment: Int = 0,
        var refund_status: Int = 0,
        var refund_id: Int = 0,
        var kf_phone: String = ""
    ) : Serializable
}
