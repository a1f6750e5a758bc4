package com.norrorel.modulemain.mine.entity

/**
 * One shop membership card of the user (CustomUser/shopVip).
 */
data class StoreVipEntity(
    var id: Int? = null,
    var shop_id: Int? = null,
    var shop_title: String = "",
    var shop_cover_image: String = "",
    var coin_amount: String = ""
)
