/*
 * Holds one shop record with its cover image, goods meals, coupon list, sales and score text, and
 * a distance in one mutable, nullable data class.
 */
package com.norrorel.modulemain.home.entity

/**
 * Only distance has a default of 0.0f, so callers may omit it; every other value must be passed,
 * null included.
 */
data class AdGroupGoodsEntity(
    var advert_image: String?,
    var is_advert: Int?,
    var module_type: Int?,
    var shop_cover_image: String?,
    var shop_goods_coupon: List<Any?>?,
    var shop_goods_meal: List<ShopGoodsMeal?>?,
    var shop_id: Int?,
    var shop_title: String?,
    var month_sale_amount: String?,
    var composite_evaluate_score: String?,
    var distance: Float = 0.0f
)
