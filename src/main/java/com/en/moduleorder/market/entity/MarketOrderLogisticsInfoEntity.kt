package com.en.moduleorder.market.entity

import java.io.Serializable

/**
 * One parcel of a market order (an element of its delivery_data): its state, JD waybill, the
 * goods it carries and its tracking entries.
 */
data class MarketOrderLogisticsInfoEntity(
    var status: Int = 0,
    var deliveryStatus: String = "",
    var jdOrderId: String = "",
    var goods: List<GoodsBean> = ArrayList(),
    var deliveryList: List<DeliveryListBean> = ArrayList()
) : Serializable {
    data class GoodsBean(
        var id: String = "",
        var goods_id: Int = 0,
        var cover_image: String = "",
        var goods_title: String = "",
        var sku_title: String = "",
        var goods_num: Int = 0,
        var sale_price: String = "",
        var title: String? = null,
        var refund_status: Int = 0
    ) : Serializable

    data class DeliveryListBean(
        var context: String = "",
        var time: String = ""
    ) : Serializable
}
