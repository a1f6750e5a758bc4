/*
 * Describes a shop goods item; only goods_pink_status and goods_pink_price are non-nullable.
 */
package com.norrorel.modulemain.home.entity

data class ShopGoodsMeal(
    var goods_cover_image:String?,
    var goods_id:Int?,
    var goods_market_price:String?,
    var goods_sale_price:String?,
    var goods_title:String?,
    var goods_pink_status:Int,
    var goods_pink_price:String
)
