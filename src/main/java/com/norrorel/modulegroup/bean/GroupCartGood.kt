/*
 * Holds one cart entry as a mutable data class whose prices and flags are nullable strings.
 */
package com.norrorel.modulegroup.bean

/**
 * Only goods_amount, step_number and min_buy_number cannot be null.
 */
data class GroupCartGood(
    var cover_image: String?,
    var discount: String?,
    var discount_price: String?,
    var goods_amount : Int,
    var title: String?,
    var goods_type :String?,
    var id: Int?,
    var is_discount: String?,
    var is_pack: String?,
    var market_price: String?,
    var pack_price: String?,
    var specs: String?,
    var specs_name: String?,
    var select_pack :Int?,
    var cart_id: String?,
    var step_number : Int,
    var min_buy_number : Int,
    var unit :String?,
    var unit_name :String?
)
