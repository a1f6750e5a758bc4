/*
 * balance and coin_change_text are display strings; every property defaults to empty, so a missing
 * page yields no rows.
 */
package com.norrorel.modulemain.mine.entity

/**
 * The meal account balance and a page of its recharge or consumption records (Sh/coinLogList).
 */
data class MealTopRecordEntity(
    var balance: String = "",
    var data: List<DataBean> = listOf()
) {
    data class DataBean(
        var title: String = "",
        var create_time: String = "",
        var coin_change_text: String = ""
    )
}
