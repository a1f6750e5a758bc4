/*
 * Carries one goods record of an order as plain mutable data; every field is nullable, so readers
 * must handle missing values.
 */
package com.norrorel.modulebuyabroad.bean

/**
 * Prices and fees are strings, so arithmetic needs parsing first.
 */
data class OrderRefundGood(
        var change_num: Int?,
        var cover_image: String?,
        var create_time: String?,
        var custom_uid: Int?,
        var delete_time: Int?,
        var goods_id: Int?,
        var goods_num: Int?,
        var goods_title: String?,
        var goods_type: Int?,
        var id: Int?,
        var is_refund: Int?,
        var order_id: Int?,
        var refund_price: String?,
        var refund_status: Int?,
        var sale_price: String?,
        var taxation_fee: String?,
        var update_time: String?,
        var warehouse_type: Int?
)
