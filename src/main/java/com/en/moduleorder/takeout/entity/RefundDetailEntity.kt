package com.en.moduleorder.takeout.entity

/**
 * A takeout refund (TakeoutOrder/orderRefundDetail): status "1" waiting for the shop ... with its
 * timeline (record) and the refunded goods.
 */
data class RefundDetailEntity(
    var status: String = "",
    var order_bn: String = "",
    var order_price: String = "",
    var reason: String = "",
    var create_time: String = "",
    var shop_tel: String = "",
    var norrorel_tel: String = "",
    var record: MutableList<RefundRunEntity> = ArrayList(),
    var goods: List<TakeoutOrderGoodsEntity> = ArrayList()
)
