/*
 * Holds one goods entry's cover image, id, sale amount, price and title, all nullable and mutable.
 */
package com.norrorel.modulebuyabroad.bean

data class AbroadSearchBean(
    var goods_cover_image: String?,
    var goods_id: String?,
    var goods_sale_amount: Int?,
    var goods_sale_price: String?,
    var goods_title: String?
)
