/*
 * Holds one order entry as a data class whose properties are all nullable vars, so any field may
 * be absent and every reader must handle null.
 */
package com.norrorel.modulegroup.bean

data class OrderListBean(
    var appointment_id: Int?,
    var appointment_ordering_food: Int?,
    var cover_image: String?,
    var create_time: String?,
    var custom_uid: Int?,
    var deal_time: Int?,
    var end_time: String?,
    var goods: List<Good>?,
    var goods_id: Int?,
    var id: String?,
    var is_appointment: Int?,
    var is_comment: Int?,
    var is_leader: Int?,
    var is_pink: Int?,
    var lottery_type: Int?,
    var og_num: Int?,
    var order_status: Int?,
    var order_title: String?,
    var order_type: Int?,
    var pink_id: Any?,
    var pink_status: Int?,
    var shop_cover_image: String?,
    var shop_id: Int?,
    var shop_title: String?,
    var start_time: String?,
    var status_title: String?,
    var sys_op: Int?,
    var total_fee: String?,
    var verify_code: String? // 验证码
)
