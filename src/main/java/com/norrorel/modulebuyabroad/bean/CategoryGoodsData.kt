/*
 * Holds one goods item's display fields; only sku_coupon and sku_brokerage are non-nullable, so
 * both must be supplied.
 */
package com.norrorel.modulebuyabroad.bean

data class CategoryGoodsData(
    var goods_cover_image: String?,
    var goods_id: Int?,
    var goods_sale_amount: Int?,
    var goods_sale_price: String?,
    var goods_title: String?,
    var sku_coupon: String,
    var sku_brokerage: String
)
