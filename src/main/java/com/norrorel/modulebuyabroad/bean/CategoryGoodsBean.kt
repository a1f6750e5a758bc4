/*
 * A paged category-goods result; last_page and total have no fixed type.
 */
package com.norrorel.modulebuyabroad.bean

data class CategoryGoodsBean(
	var current_page: Int?,
	var data: List<CategoryGoodsData>?,
	var last_page: Any?,
	var per_page: String?,
	var total: Any?
)
