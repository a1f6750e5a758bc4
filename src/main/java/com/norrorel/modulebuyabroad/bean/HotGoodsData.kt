/*
 * Holds one goods entry with nullable Int id and purchase limit, nullable string prices, and a
 * required Int topSrc.
 */
package com.norrorel.modulebuyabroad.bean

data class HotGoodsData(
    var goods_id: Int?,
    var purchase_limit: Int?,
    var goods_title: String?,
    var sale_price: String?,
    var activity_price: String?,
    var promotion_discount:String?,
    var sku_coupon:String,
    var sku_brokerage:String,
    var price_tips: String,
    var topSrc:Int,
    var goods_cover_image: String?
)
