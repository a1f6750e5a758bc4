package com.en.moduleorder.meal.entity

/**
 * A meal after-sale request (Sh/refundDetail).
 */
data class MealRefundEntity(
    var id: Int = 0,
    var status: Int = 0,
    var refund_bn: String = "",
    var reason: String = "",
    var memo: String = "",
    var goods_num: Int = 0,
    var refund_money: String = "",
    var create_time: String = "",
    var order_goods: List<MealOrderDetailsEntity.OrderGoodsBean> = ArrayList()
)
