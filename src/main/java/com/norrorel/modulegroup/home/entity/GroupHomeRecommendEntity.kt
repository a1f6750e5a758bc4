/*
 * Shop summary with a nullable ShopGood list beside its shop fields; not Serializable.
 */
package com.norrorel.modulegroup.home.entity

/**
 * Every field accepts null except shop_sale_amount and sku_brokerage, which need non-null strings
 * at construction.
 */
data class GroupHomeRecommendEntity(
        var shop_avg_cost: String?,
        var shop_bg_image: String?,
        var shop_cover_image: String?,
        var shop_distance: Double?,
        var shop_evaluate_score: String?,
        var shop_goods: List<ShopGood>?,
        var shop_id: String?,
        var shop_isclose: Int?,
        var shop_month_sale_amount: Int?,
        var shop_title: String?,
        var shop_sale_amount: String,
        var sku_brokerage: String
)
