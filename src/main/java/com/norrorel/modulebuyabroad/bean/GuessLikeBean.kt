/*
 * Holds one goods entry whose sale amount and price are nullable strings, while sku_coupon,
 * sku_brokerage and price_tips can never be null.
 */
package com.norrorel.modulebuyabroad.bean

data class GuessLikeBean(
    var goods_cover_image: String?,
    var goods_id: String?,
    var goods_sale_amount: String?,
    var goods_sale_price: String?,
    var goods_subtitle: String?,
    var sku_coupon:String,
    var sku_brokerage:String,
    var price_tips: String,
    var goods_title: String?
)
