package com.norrorel.modulebuyabroad.bean

/***
 * 功能简述
 * <p>
 * 实现功能：订单列表适配器Header的Bean类
 */
public class OrderListAdapterHeaderBean(
    var order_status: String?,
    var order_type: String?,
    var pink_status: String?,
    var refund_status: String?,
    var refund_type: String?,
    var is_comment: String?
) : OrderListAdapterTypeBean(
    OrderListAdapterType.HEADER_VIEW
)
