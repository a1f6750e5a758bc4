package com.norrorel.modulegroup.home.entity

/**
 * A deal of the pink (group) zone (GroupPromotion/goodsList).
 */
data class GroupGroupZoneEntity(
    var shop_id: String = "",
    var goods_id: String = "",
    var shop_title: String? = null,
    var goods_title: String? = null,
    var shop_distance: String? = null,
    var shop_cover_image: String? = null,
    var goods_cover_image: List<String>? = null,
    var desc: String? = null,
    var goods_sale_amount: String? = null,
    var pink_discount: String? = null,
    var goods_pink_price: String? = null,
    var goods_sale_price: String? = null,
    var sku_coupon: String? = null,
    var sku_brokerage: String? = null
)
