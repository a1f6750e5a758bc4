/*
 * Serializable throughout, so the whole tracking record can travel inside a Serializable order
 * detail; only state may be null.
 */
package com.en.moduleorder.mall.entity

import java.io.Serializable

/**
 * A parcel's tracking: carrier, waybill, state code ("0" in transit ... "7" forwarded) and the
 * timeline, newest first.
 */
data class MallOrderLogisticsInfoEntity(
    var state: String? = null,
    var logistics: Logistics = Logistics(),
    var list: List<ListBean> = ArrayList()
) : Serializable {
    data class Logistics(
        var logistics_name: String = "",
        var logistics_num: String = ""
    ) : Serializable

    /**
     * One timeline entry: its text and ftime, both kept as strings.
     */
    data class ListBean(
        var context: String = "",
        var ftime: String = ""
    ) : Serializable
}
