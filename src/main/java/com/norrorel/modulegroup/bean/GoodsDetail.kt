/*
 * Groups GroupOrderDetailsData entries under one category title string, immutably.
 */
package com.norrorel.modulegroup.bean

data class GoodsDetail(
    val category_title: String,
    val data: List<GroupOrderDetailsData>
)
