/*
 * Immutable record pairing a description string with a list of GoodsDetail entries.
 */
package com.norrorel.modulegroup.bean

data class GoodsData(
    val desc: String,
    val goods_detail: List<GoodsDetail>
)
