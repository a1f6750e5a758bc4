/*
 * Mutable holder for one goods item in a seckill scene; prices are strings and counts are Int.
 */
package com.norrorel.modulebuyabroad.bean

/**
 * Only sku_coupon, sku_brokerage and price_tips are non-null, so they must be supplied.
 */
data class SeckillGoodsBean(
    var activity_price: String?,
    var goods_id: Int?,
    var goods_name: String?,
    var goods_sale_amount: Int?,
    var goods_stock_amount: Int?,
    var image_default: String?,
    var purchase_limit: Int?,
    var sale_price: String?,
    var scene_status: Int?,
    var sku_coupon: String,
    var sku_brokerage: String,
    var price_tips: String,
    var seckill_scene_id: Int?
)
