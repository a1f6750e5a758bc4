package com.norrorel.modulemain.bean

/**
 * @Description: 收款记录列表头部（类型 0）
 */
data class CollectionRerecordHeaderBean(
    var create_day: String?,
    var num: Int?,
    var payments: String?,
    var create_time: String?
) : CollectionRerecordMultiBean(0)
