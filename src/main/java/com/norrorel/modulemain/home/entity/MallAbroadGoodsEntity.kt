/*
 * Holds one goods record as plain mutable data, with every field nullable and prices, discounts,
 * coupon and brokerage amounts kept as strings.
 */
package com.norrorel.modulemain.home.entity

/**
 * As a data class, it gets equals, hashCode, toString and copy from these constructor properties.
 */
data class MallAbroadGoodsEntity(
  var activity_price: String?,
  var goods_cover_image: String?,
  var goods_id: Int?,
  var goods_sale_amount: Int?,
  var goods_sale_price: String?,
  var goods_title: String?,
  var goods_type: Int?,
  var module_type: Int?,
  var promotion_discount: String?, //满减优惠文案 40元起
  var sku_coupon: String?,//卷后价
  var sku_brokerage: String?, //剩余佣金
  var price_tips: String?
)
