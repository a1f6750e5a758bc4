/*
 * Holds one shop goods item, with every field nullable and price as text.
 */
package com.norrorel.modulemain.home.entity

data class ShopGood(
    var cover_image:String?,
    var goods_category_id:Int?,
    var goods_title:String?,
    var sale_price:String?,
    var shop_id:Int?,
)
