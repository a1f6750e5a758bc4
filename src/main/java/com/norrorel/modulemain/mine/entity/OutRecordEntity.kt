/*
 * The same shape as MealTopRecordEntity, except that the balance key is coin_amount; all
 * properties default to empty strings or an empty list.
 */
package com.norrorel.modulemain.mine.entity

/**
 * A shop membership card's balance and a page of its top-up or spending records (CustomUser/shopCoin).
 */
data class OutRecordEntity(
    var coin_amount: String = "",
    var data: List<DataBean> = listOf()
) {
    data class DataBean(
        var title: String = "",
        var coin_change_text: String = "",
        var create_time: String = ""
    )
}
