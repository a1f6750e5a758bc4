/*
 * Serializable so that the whole order can travel as an extra; GoodsBean must be Serializable too,
 * because serialization walks the goods property. delivery_data is typed Any?, so whatever object
 * is stored there must also be serializable, or writing the order throws NotSerializableException.
 */
package com.norrorel.modulemain.mine.entity

import java.io.Serializable

/**
 * One wholesale order of an agent (AllianceWholesaleOrder/orderDetail), also handed to the comment
 * screens as the "goodsData" extra. delivery_data is passed on as JSON to the logistics screen.
 */
data class HxbOrderDetailsEntity(
    var id: Int = 0,
    var order_bn: String = "",
    var goods: GoodsBean = GoodsBean(),
    var goods_num: Int = 0,
    var create_time: String = "",
    var pay_time: String = "",
    var pay_app_id_text: String = "",
    var delivery_type: Int = 0,
    var delivery_type_text: String = "",
    var delivery_fee: String = "",
    var pay_fee: String = "",
    var order_status: Int = 0,
    var status_title: String = "",
    var is_by_admin: Int = 0,
    var receiver_name: String = "",
    var receiver_mobile: String = "",
    var receiver_province: String = "",
    var receiver_city: String = "",
    var receiver_area: String = "",
    var receiver_address: String = "",
    var delivery_data: Any? = null
) : Serializable {
    /**
     * sale_price defaults to "0" rather than an empty string, unlike the other string fields.
     */
    data class GoodsBean(
        var id: Int = 0,
        var goods_title: String = "",
        var cover_img: String = "",
        var spec_text: String = "",
        var sale_price: String = "0",
        var goods_num: Int = 0,
        var is_comment: Int = 0
    ) : Serializable
}
