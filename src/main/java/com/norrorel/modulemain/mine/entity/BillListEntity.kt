/*
 * Nests three parts: total_data and total_month_data each hold title and amount pairs, and data
 * holds the commission rows. Every property has a default, so a missing part reads as an empty
 * list or an empty string. HxbBillAreaEntity reuses DataBean for its own rows.
 */
package com.norrorel.modulemain.mine.entity

/**
 * One month of agent (or meal machine) commission: the overall and monthly totals by kind, and the
 * page of commission rows.
 */
data class BillListEntity(
    var total_amount: String = "",
    var total_data: TotalDataBean = TotalDataBean(),
    var total_month_data: TotalMonthDataBean = TotalMonthDataBean(),
    var data: List<DataBean> = listOf()
) {
    data class TotalDataBean(var list: List<ListBean> = listOf()) {
        data class ListBean(var title: String = "", var amount: String = "")
    }

    data class TotalMonthDataBean(var total: String = "", var list: List<ListBeanX> = listOf()) {
        data class ListBeanX(var title: String = "", var amount: String = "")
    }

    data class DataBean(
        var handle_status_title: String = "",
        var create_time: String = "",
        var rebate: String = "",
        var status_text: String = "",
        var source_alliance_name: String = "",
        var source_alliance_invite_code: String = ""
    )
}
