/*
 * Holds one goods entry in which every field except isCheck is a nullable String.
 */
package com.norrorel.modulebuyabroad.bean

/**
 * isCheck defaults to false, but the fields after it have no defaults, so a caller must pass
 * arguments by name to leave it out.
 */
data class GoodsListBean(
    var cart_id: String?,
    var goods_id: String?,
    var goods_amount: String?,
    var goods_type: String?,
    var goods_title: String?,
    var goods_cover_image: String?,
    var sale_price: String?,
    var status: String?,
    var isCheck: Boolean = false,
    var seckill_end_time: String?,
    var seckill_scene_id: String?
)
