package com.en.moduleorder.abroad.entity

import java.io.Serializable

/**
 * One goods line of a global-buy order.
 */
data class AbroadOrderGoodsEntity(
    var goods_id: Int = 0,
    var goods_title: String = "",
    var cover_image: String = ""
) : Serializable
