/*
 * Pairs a goods_id with a seckill_scene_id, both read-only and nullable.
 */
package com.norrorel.modulebuyabroad.bean

data class AddFavoriteBean(
    val goods_id: String?,
    val seckill_scene_id: String?
)
