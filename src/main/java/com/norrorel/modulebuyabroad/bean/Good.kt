/*
 * Holds one ordered good's fields as nullable values, with no parceling or logic of its own.
 */
package com.norrorel.modulebuyabroad.bean

data class Good(
    var goods_num: Int?,
    var goods_id: Int?,
    var goods_title: String?,
    var cover_image: String?,
    var is_comment: Int?,
    var is_refund: String?,
    var order_id: Int?,
    var sale_price: String?,
    var sku_title: String?
)
