/*
 * Holds one cart row's fields, all nullable and mutable, and gets data-class equality and copy;
 * delete_time is typed Any? and so accepts any value.
 */
package com.norrorel.modulebuyabroad.bean

data class Cart(
	var activity_price: String?,
	var cart_type: Int?,
	var cover_image: String?,
	var create_time: String?,
	var custom_uid: Int?,
	var delete_time: Any?,
	var goods_amount: Int?,
	var goods_id: Int?,
	var goods_title: String?,
	var goods_type: Int?,
	var id: Int?,
	var logistics_id: String?,
	var order_now: Int?,
	var pink_id: Int?,
	var sale_price: String?,
	var seckill_scene_id: Int?,
	var taxation_fee: String?,
	var update_time: String?,
	var warehouse_type: Int?,
	var weight: Double?
)
