/*
 * Holds one goods entry from a search result, keeping prices, discount, brokerage and coupon as
 * strings and counts as integers.
 */
package com.norrorel.modulenewmall.home.entity

data class NSearchBean(
    val activity_discount: String,
    val activity_price: String,
    val goods_name: String,
    val goods_sale_amount: Int,
    val goods_type: Int,
    val id: Int,
    val image_default: String,
    val market_price: String,
    val sale_price: String,
    val sku_brokerage: String,
    val sku_coupon: String,
    val goods_pink_id: String,
)
