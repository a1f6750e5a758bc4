/*
 * Holds one takeaway shop record: advert flag and image, business times, tags, sales and price
 * text, with nearly all fields nullable and mutable.
 */
package com.norrorel.modulemain.home.entity

/**
 * Only perperson_consumption must be non-null; distance defaults to 0.0f when omitted.
 */
data class AdTakeawayShopEntity(
    var advert_image: String?,
    var is_advert: Int?,
    var module_type: Int?,
    var shop_business_time: List<TakeOutShopBusinessTimeEntity>?,
    var shop_cover_image: String?,
    var shop_delivery_price: String?,
    var shop_delivery_service_type: Int?,
    var shop_goods: List<Any>?,
    var shop_id: Int?,
    var shop_perperson_consumption: String?,
    var perperson_consumption: String,
    var shop_service: String?,
    var shop_tags: List<TakeShopTags>?,
    var shop_title: String?,
    var month_sale_amount: String?,
    var composite_evaluate_score: String?,

    var avg_cost:String?,

    var distance:Float=0.0f,
)
