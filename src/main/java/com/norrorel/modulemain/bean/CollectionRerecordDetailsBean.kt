package com.norrorel.modulemain.bean

/**
 * @Description: 收款详情
 */
data class CollectionRerecordDetailsBean(
    var bill_amount: String?,
    var order: List<Order>?,
    var platform_free: String?,
    var service_free: String?,
    var service_free_desc: String?,
    var settlement_free: String?,
    var settlement_free_desc: String?,
    var delivery_fee: String?,
    var goods_cost: String?,
    var sub_code_name: String?
)
