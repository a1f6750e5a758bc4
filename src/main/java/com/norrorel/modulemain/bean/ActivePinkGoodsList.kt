/*
 * Holds one group-buy goods item; every field except goods_id, pink_id and status may be null, and
 * prices and discounts are kept as strings.
 */
package com.norrorel.modulemain.bean

data class ActivePinkGoodsList(
    val activity_discount: String?,
    val activity_price: String?,
    val goods_name: String?,
    val goods_sale_amount: Int?,
    val goods_type: Int?,
    val id: Int?,
    val goods_id: String,
    val image_default: String?,
    val market_price: String?,
    val sale_price: String?,
    val sku_brokerage: String?,
    val sku_coupon: String?,
    val pink_id: String,//拼团id
    val pink_people_limit: String?,
    val status: Int
)
