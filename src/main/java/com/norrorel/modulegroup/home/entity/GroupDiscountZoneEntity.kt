package com.norrorel.modulegroup.home.entity

/**
 * A deal of the discount zone (GroupShop/getSuperDiscount).
 */
data class GroupDiscountZoneEntity(
    var shop_id: String? = null,
    var goods_id: String? = null,
    var goods_type: Int = 0,
    var shop_title: String? = null,
    var goods_title: String? = null,
    var distance: Double = 0.0,
    var cover_image: String? = null,
    var discount: String? = null,
    var discount_price: String? = null,
    var market_price: String? = null,
    var sku_coupon: String? = null,
    var sku_brokerage: String? = null
)
