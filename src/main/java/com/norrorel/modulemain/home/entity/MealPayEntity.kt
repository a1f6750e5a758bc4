/*
 * Carries a meal machine's order review: the order_goods rows to list, the pay_way choices to
 * offer, and the totals and coin promo text, with fees kept as nullable strings.
 */
package com.norrorel.modulemain.home.entity

/**
 * A meal machine's order to pay (ShOrders/orderReview): its goods, totals and the pay ways on
 * offer.
 */
class MealPayEntity(
    val order_goods: List<OrderGoodsBean>,
    val pay_way: List<PayWayBean>,
    val coin_promo_text: String?,
    val goods_num: Int,
    val total_fee: String?,
    val pay_fee: String?
) {
    class OrderGoodsBean(val goods_title: String?, val goods_num: Int, val sale_price: String?)

    class PayWayBean(
        val bank_account: String?,
        val bank_id: String?,
        val bankname: String?,
        val bean: String?,
        val title: String?,
        val type: String?,
        val value: String?
    )
}
