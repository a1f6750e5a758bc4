/*
 * Matches the agent-shop row field for field, and every property has a default, so missing JSON
 * keys leave 0, an empty string or null.
 */
package com.en.moduleorder.all.entity

/**
 * A meal (团餐) order as the mixed order list carries it (type 11).
 */
data class AllMealOrderEntity(
    var id: Int = 0,
    var shop_title: String = "",
    var og_num: Int = 0,
    var pay_fee: String = "",
    var status_title: String = "",
    var order_status: Int = 0,
    var refund_status: Int = 0,
    var is_comment: Int = 0,
    var goods: List<Goods>? = null
) {
    /**
     * Only a nullable cover image for each goods line.
     */
    data class Goods(var cover_image: String? = null)
}
