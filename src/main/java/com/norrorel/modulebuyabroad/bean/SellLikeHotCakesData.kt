/*
 * Immutable record of one goods listing, with its prices and discounts kept as strings rather than
 * numbers.
 */
package com.norrorel.modulebuyabroad.bean

/**
 * sku_coupon, sku_brokerage and price_tips are non-null, unlike every other property.
 */
data class SellLikeHotCakesData (
        val promotion_discount : String?,
        val activity_price : String? ,
        val goods_cover_image : String?,
        val goods_id: Int? ,
        val goods_sale_amount : Int? ,
        val goods_sale_price : String?,
        val goods_title: String?,
        val sku_coupon: String ,
        val sku_brokerage : String ,
        val price_tips: String ,
        val goods_type : Int?
)
