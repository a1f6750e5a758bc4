/*
 * Extends BaseOrderEntity and implements Serializable. Status-like fields are strings that default
 * to "0", while is_leader, explicit_refund_status and refund_type are Ints.
 */
package com.en.moduleorder.mall.entity

import com.en.moduleorder.BaseOrderEntity
import java.io.Serializable

/**
 * A mall order in the order lists (MallOrder/orderList; type 2 of the mixed list). Status codes
 * are numeric strings; order_type "1" is a pink (group) order; pay_time is in epoch seconds.
 */
class MallOrderEntity : BaseOrderEntity(), Serializable {
    var id: String = ""
    var shop_id: String = ""
    var shop_title: String = ""
    var og_num: Int = 0
    var total_fee: String = ""
    var pay_fee: String = ""
    var create_time: String = ""
    /**
     * A Long, unlike the string create_time; 0 when the key is missing.
     */
    var pay_time: Long = 0
    var order_status: String = "0"
    var order_type: String = "0"
    var pink_status: String = "0"
    var refund_status: String = "0"
    var is_comment: String = "0"
    var is_leader: Int = 0
    var explicit_refund_status: Int = 0
    var refund_type: Int = 0
    /**
     * A MutableList, so the goods can be changed in place after parsing.
     */
    var goods: MutableList<OrderGoodsEntity> = ArrayList()
}
