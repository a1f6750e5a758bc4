package com.norrorel.modulebuyabroad.bean

/***
 * 功能简述
 * <p>
 * 实现功能：订单列表适配器Footer的Bean类
 */
public class OrderListAdapterFooterBean(
    var order_status: String?,
    var order_type: String?,
    var pink_status: String?,
    var refund_status: String?,
    var refund_type: String?,
    var total_fee: String?,
    var og_num: String?,
    var is_comment: String?,

    var id: String?,
    var create_time: String?,
    var goods_id: Int?,
    var goods_title: String?,
    var cover_image: String?
):OrderListAdapterTypeBean(
    OrderListAdapterType.FOOT_VIEW
)
