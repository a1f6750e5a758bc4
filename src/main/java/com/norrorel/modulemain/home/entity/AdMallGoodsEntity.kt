/*
 * Holds one shop record, with its sales and follow counts and one goods item's subtitle and price
 * text, in one mutable, nullable data class.
 */
package com.norrorel.modulemain.home.entity

/**
 * No parameter has a default, so all thirteen values must be passed, null allowed; counts are Int
 * while prices and score stay String.
 */
data class AdMallGoodsEntity(
    var advert_image: String?,
    var is_advert: Int?,
    var module_type: Int?,
    var shop_composite_evaluate_score: String?,
    var shop_cover_image: String?,
    var shop_follow_amount: Int?,
    var shop_goods_amount: Int?,
    var shop_id: Int?,
    var shop_sale_amount: Int?,
    var shop_title: String?,
    var goods_subtitle: String?,
    var goods_market_price: String?,
    var goods_sale_price: String?
)
