/*
 * Holds one ranked goods entry: its id, purchase limit, title, prices, discount, coupon,
 * brokerage, price tips and cover image.
 */
package com.norrorel.modulebuyabroad.bean

data class GoodsRankData(
    var goods_id: Int?,
    var purchase_limit: Int?,
    var goods_title: String?,
    var goods_sale_price: String?,
    var activity_price: String?,
    var promotion_discount: String?,
    var sku_coupon: String,
    var sku_brokerage: String,
    var price_tips:String,
    var goods_cover_image: String?
)
