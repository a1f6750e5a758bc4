/*
 * Holds one goods record whose cover is a list of image strings and whose prices are strings.
 */
package com.norrorel.modulemain.home.entity

/**
 * sku_coupon and sku_brokerage are the only non-nullable fields, so construction needs a value for
 * both.
 */
data class MallGoodsEntity(
  var goods_cover_image: List<String>?,
  var goods_id: Int?,
  var goods_market_price: String?,
  var goods_sale_amount: Int?,
  var goods_sale_price: String?,
  var goods_subtitle: String?,
  var goods_title: String?,
  var module_type: Int?,
  var sku_coupon: String,
  var sku_brokerage: String,
  var price_tips: String?
)
