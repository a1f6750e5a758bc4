/*
 * Has the same two fields as GoodsDetail but is a distinct type.
 */
package com.norrorel.modulegroup.bean

data class GoodsDetailX(
    val category_title: String,
    val data: List<GroupOrderDetailsData>
)
