/*
 * Holds one goods entry as a data class of mutable properties, with prices kept as strings and
 * counts or flags as nullable ints; nothing here converts or checks them.
 */
package com.norrorel.modulemain.home.entity

data class GroupGoodsEntity(
    var goods_cover_image: List<String>?,
    var goods_id: Int?,
    var goods_market_price: String?,
    var goods_sale_amount: Int?,
    var goods_sale_price: String?,
    var goods_pink_price: String,
    var goods_subtitle: String?,
    var goods_title: String?,
    var goods_type: Int?,
    var is_advert: Int?,
    var is_new: Int?,
    var module_type: Int?,
    var shop_distance: Float = 0f,
    var shop_title: String?,
    var month_sale_amount: String?,
    var composite_evaluate_score: String?,
    var sku_coupon: String,
    var sku_brokerage: String,
    var goods_pink_status: Int,
)
