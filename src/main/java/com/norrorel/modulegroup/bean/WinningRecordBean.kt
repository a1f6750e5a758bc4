/*
 * Holds one winning record as plain mutable data; every field except shop_id and ordering_msg is
 * nullable, and those two default to an empty string so a caller may leave them out.
 */
package com.norrorel.modulegroup.bean

/**
 * Elements of detail_image are typed Any?, so a reader must check each element's type.
 */
data class WinningRecordBean(
    var cover_img: String?,
    var create_time: String?,
    var detail_image: List<Any?>?,
    var end_at: String?,
    var finish_at: Int?,
    var finish_at_text: String?,
    var goods_title: String?,
    var goods_type: Int?,
    var id: Int?,
    var join_at_text: String?,
    var luck_goods_id: Int?,
    var order_bn: String?,
    var order_id: Int?,
    var order_status: String?,
    var order_status_text: String?,
    var remark: String?,
    var shop_rule: List<String>?,
    var start_at: String?,
    var status: Int?,
    var status_text: String?,
    var time_text: String?,
    var total_status: Int?,
    var total_status_text: String?,
    var type: Int?,
    var verify_code: String?,
    var shop_id:String="",
    var ordering_msg:String="",
)
