package com.norrorel.modulebuyabroad.bean

/***
 * 功能简述
 * <p>
 * 实现功能：订单列表Body的Bean类
 */
data class OrderListBean(
    var custom_uid: String?,
    var explicit_refund_status: String?,
    var goods: List<Good>?,
    var id: String?,
    var is_comment: String?,
    var is_leader: String?,
    var og_num: String?,
    var pay_fee: String?,
    var order_status: String?,
    var order_type: String?,
    var pink_status: String?,
    var create_time: String?,
    var refund_status: String?,
    var refund_type: String?,
    var shop_cover_image: String?,
    var shop_id: String?,
    var shop_title: String?,
    var status_title: String?,
    var total_fee: String?
)
