package com.norrorel.modulemain.bean

/**
 * 拼团活动商品数据类
 *
 */
data class ActivePinkGoodsBean(
    val list: List<ActivePinkGoodsList>?,
    val sl_video_bg: String?,
    val sl_video_url: String?
)
