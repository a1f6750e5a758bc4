/*
 * Every property defaults to a non-null value except delivery_data, which stays null when the JSON
 * omits it. Amounts and times are strings, while order_id and refund_type are Ints.
 */
package com.en.moduleorder.mall.entity

/**
 * A mall after-sale request (MallOrder/orderRefundDetail): refund_type 1 refund, 2 return, 3
 * exchange; status "1" applied ... with the negotiation record and the return parcel.
 */
data class MallOrderRefundDetailEntity(
    var order_id: Int = 0,
    var order_bn: String = "",
    var order_status: String = "",
    var status: String = "",
    var refund_type: Int = 0,
    var reason: String = "",
    var create_time: String = "",
    var update_time: String = "",
    var order_price: String = "",
    var alias: String = "",
    var shop_title: String = "",
    var shop_cover_image: String = "",
    var shop_tel: String = "",
    var contacts: String = "",
    var shop_address: String = "",
    var goods: List<OrderGoodsEntity> = ArrayList(),
    var record: List<RecordBean> = ArrayList(),
    var delivery_data: MallOrderLogisticsInfoEntity? = null
) {
    /**
     * One negotiation step: its title, its time, two Int flags (update_status and is_sys) and a
     * list of text lines.
     */
    data class RecordBean(
        var title: String = "",
        var create_time: String = "",
        var update_status: Int = 0,
        var is_sys: Int = 0,
        var content: List<ContentBean> = ArrayList()
    ) {
        /**
         * A single line of a step's content; only its title is carried.
         */
        data class ContentBean(var title: String = "")
    }
}
