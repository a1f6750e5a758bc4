/*
 * Holds one goods listing's image, titles, sale count and price texts.
 */
package com.norrorel.modulemain.home.entity

/**
 * Every field is a nullable var, so each value may arrive as null.
 */
data class MallJdGoodsEntity(
    var goods_cover_image:String?,
    var goods_id:Int?,
    var goods_sale_amount:Int?,
    var goods_sale_price:String?,
    var goods_subtitle:String?,
    var goods_title:String?,
    var module_type:Int?,
    var sale_price:String?, //券后价格
    var discount_price:String?, //原价
    var discount:String?, //优惠券
    var sku_coupon: String?, //购买文字
    var sku_brokerage: String?, //购买奖励文字
    var price_tips: String?,
)
