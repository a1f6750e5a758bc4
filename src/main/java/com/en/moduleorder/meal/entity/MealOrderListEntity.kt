/*
 * The page wraps its rows in data, which stays an empty list when the JSON has none.
 */
package com.en.moduleorder.meal.entity

/**
 * One page of meal orders (Sh/orderList, Sh/refundList).
 */
data class MealOrderListEntity(var data: List<DataBean> = ArrayList()) {
    /**
     * One order row; is_refund and refund_status are separate Int flags, and refund_id sits beside
     * the order id.
     */
    data class DataBean(
        var id: Int = 0,
        var refund_id: Int = 0,
        var order_status: Int = 0,
        var order_status_text: String = "",
        var goods_num: Int = 0,
        var pay_fee: String = "",
        var is_refund: Int = 0,
        var refund_status: Int = 0,
        var is_comment: Int = 0,
        var order_goods: List<OrderGoodsBean> = ArrayList()
    ) {
        /**
         * A trimmed goods line for the list, with no id or per-line status, unlike
         * MealOrderDetailsEntity.OrderGoodsBean.
         */
        data class OrderGoodsBean(
            var cover_img: String = "",
            var goods_title: String = "",
            var sale_price: String = "",
            var goods_num: Int = 0
        )
    }
}
