package com.norrorel.modulemain.home.entity

/**
 * @desc 外卖营业时间
 */
data class TakeOutShopBusinessTimeEntity(
    var end_day: Int?,
    var end_time: String?,
    var every_day: Int?,
    var id: Int?,
    var shop_id: Int?,
    var sort: Int?,
    var start_day: Int?,
    var start_time: String?,
    var status: Int?
)
