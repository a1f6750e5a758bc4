/*
 * A data class with a default for every property; goods lists each bought item with its spec text,
 * price string, quantity and an int is_comment flag.
 */
package com.norrorel.modulemain.mine.entity

/**
 * One retail order of the agent shop (AllianceRetail/orderDetail): its id and goods rows.
 */
data class HxbAllOrderListDetailsEntity(
    var id: Int = 0,
    var goods: List<GoodsBean> = listOf()
) {
    data class GoodsBean(
        var id: Int = 0,
        var goods_title: String = "",
        var cover_img: String = "",
        var spec_text: String = "",
        var sale_price: String = "",
        var goods_num: Int = 0,
        var is_comment: Int = 0
    )
}
