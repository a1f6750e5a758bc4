package com.norrorel.modulemain.mine.entity

/**
 * A shop membership card: its shop, number (id) and balance (CustomUser/shopVipDetail).
 */
data class VipDetailsEntity(
    var id: Int = 0,
    var shop_title: String = "",
    var shop_cover_image: String = "",
    var coin_amount: String = ""
)
