/*
 * Holds the same goods fields as CategoryGoodsData, without the two sku strings, and every field
 * is nullable.
 */
package com.norrorel.modulebuyabroad.bean

data class ClassifyGoodsBean(
    var goods_cover_image: String?,
    var goods_id: Int?,
    var goods_sale_amount: Int?,
    var goods_sale_price: String?,
    var goods_title: String?
)
