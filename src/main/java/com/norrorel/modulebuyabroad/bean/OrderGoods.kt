/*
 * Goods summary nested in OrderCommentDetailsBean, where even the id is a nullable String.
 */
package com.norrorel.modulebuyabroad.bean

data class OrderGoods(
    var goods_cover_image: String?,
    var goods_id: String?,
    var goods_title: String?
)
