/*
 * Fees stay strings as sent and counts are Ints. Every property has a default, so missing JSON
 * keys leave empty or zero values. delivery_data reuses the mall tracking shape for this order's
 * parcel.
 */
package com.en.moduleorder.hxb.entity

import com.en.moduleorder.mall.entity.MallOrderLogisticsInfoEntity
import java.io.Serializable

/**
 * An agent-shop order's detail (AllianceRetail/orderDetail); handed to the after-sale screen as a
 * Serializable.
 */
data class HxbOrderListDetailsEntity(
    var id: Int = 0,
    var order_bn: String = "",
    var status_title: String = "",
    var order_status: Int = 0,
    var refund_status: Int = 0,
    var is_comment: Int = 0,
    var receiver_name: String = "",
    var receiver_mobile: String = "",
    var receiver_province: String = "",
    var receiver_city: String = "",
    var receiver_area: String = "",
    var receiver_address: String = "",
    var create_time: String = "",
    var pay_time: String = "",
    var pay_app_id_text: String = "",
    var delivery_type_text: String = "",
    var goods_fee: String = "",
    var delivery_fee: String = "",
    var total_fee: String = "",
    var pay_fee: String = "",
    var goods_num: Int = 0,
    var kf_phone: String = "",
    var goods: List<GoodsBean> = ArrayList(),
    var delivery_data: MallOrderLogisticsInfoEntity = MallOrderLogisticsInfoEntity()
) : Serializable {
    /**
     * Every nested type implements Serializable too, including MallOrderLogisticsInfoEntity and
     * its parts, because a single field of a non-Serializable type would make Java serialization
     * of the detail throw NotSerializableException. HxbRefundDetailsEntity reuses this type for
     * its order_goods.
     */
    data class GoodsBean(
        var id: Int = 0,
        var cover_img: String = "",
        var goods_title: String = "",
        var spec_text: String = "",
        var sale_price: String = "",
        var goods_num: Int = 0,
        var refund_id: Int = 0
    ) : Serializable
}
