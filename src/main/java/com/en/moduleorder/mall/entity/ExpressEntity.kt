package com.en.moduleorder.mall.entity

/**
 * A carrier the user may send returned mall goods with (MallOrder/logisticsList).
 */
data class ExpressEntity(
    var logistics_name: String = "",
    var logistics_com: String = ""
)
