package com.norrorel.modulemain.bean

/**
 * @Description: 收款记录列表项（类型 1）
 */
data class CollectionRerecordBodyBean(
    var create_day: String?,
    var create_time: Int?,
    var id: Int?,
    var income_id: Int?,
    var nick_name: String?,
    var payment: String?,
    var sub_code_name: String?,
    var isLast:Boolean = false
) : CollectionRerecordMultiBean(1)
