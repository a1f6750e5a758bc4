/*
 * Serializable so the whole detail can be passed on; RefundData implements it too, because a
 * non-Serializable nested type would make serialization throw. Text defaults let missing keys read
 * as blank or "0".
 */
package com.en.moduleorder.takeout.entity

import java.io.Serializable

/**
 * A takeout order's detail (TakeoutOrder/orderDetail): status, fees (numeric strings), receiver,
 * shop and rider with their coordinates, and the refund in progress. receive_time and deal_time
 * are epoch seconds as text.
 */
class TakeoutOrderDetailsEntity : Serializable {
    var id: String = ""
    var order_bn: String = ""
    var order_status: Int = 0
    var refund_status: Int = 0
    /**
     * A string "0" by default, while order_status and refund_status are Ints.
     */
    var is_comment: String = "0"
    var is_reward: Int = 0
    var sys_op: String = ""
    var self_pick: Int = 0
    var delivery_service: Int = 0
    var create_time: String = ""
    /**
     * The "0" default keeps a numeric parse of these epoch-second strings from failing when the
     * key is missing.
     */
    var receive_time: String = "0"
    var deal_time: String = "0"
    var arrival_time: String = ""
    var total_fee: String = ""
    var packing_fee: String = ""
    /**
     * Among the fees only delivery_fee defaults to "0"; total_fee and packing_fee default to empty
     * strings.
     */
    var delivery_fee: String = "0"
    /**
     * These discount and platform fees are null when missing, so they need a null check before
     * parsing.
     */
    var discount_fee: String? = null
    var system_derate_delivery_fee: String? = null
    var shop_full_reduction_discount_fee: String? = null
    var shop_first_order_discount_fee: String? = null
    var platform_fee: String? = null
    var shop_id: String = ""
    var shop_title: String = ""
    var shop_cover_image: String = ""
    var shop_addr: String = ""
    var shop_shop_mobile: String = ""
    var contact_information: String = ""
    var alias: String = ""
    /**
     * Shop coordinates default to "0", while the receiver and rider coordinates default to empty
     * strings.
     */
    var shop_lat: String = "0"
    var shop_lon: String = "0"
    var receiver_name: String = ""
    var receiver_mobile: String = ""
    var receiver_province: String = ""
    var receiver_city: String = ""
    var receiver_area: String = ""
    var receiver_address: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var rider_id: String? = null
    var rider_name: String = ""
    var rider_mobile: String = ""
    var rider_avatar: String = ""
    var rider_comment: String = ""
    var rider_lat: String = ""
    var rider_lon: String = ""
    var goods: List<TakeoutOrderGoodsEntity> = ArrayList()
    /**
     * An empty instance by default, so refund_data.status can be read without a null check on
     * refund_data; status itself may be null.
     */
    var refund_data: RefundData = RefundData()

    class RefundData : Serializable {
        var status: String? = null
    }
}
