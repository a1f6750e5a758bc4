package com.norrorel.modulemain.mine.entity

/**
 * Both the income summary (Commission/myProfit: the *_amount and *_predict figures) and one row of
 * the income list (Commission/myProfitList: title, amount, plus 1 for income, type_name).
 */
data class IncomeDetailEntity(
    var total_amount: String = "",
    var balance_amount: String = "",
    var month_amount: String = "",
    var mouth_predict: String = "",
    var last_amount: String = "",
    var last_predict: String = "",
    var yesterday_amount: String = "",
    var yesterday_predict: String = "",
    var title: String = "",
    var create_time: String = "",
    var amount: String = "",
    var plus: Int = 0,
    var type_name: String = ""
)
