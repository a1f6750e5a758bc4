/*
 * Groups area commission into labelled lists: s1, s2, s4 and s5 are title and total pairs that sit
 * beside their *_total strings, and s3 nests level counts for each entry. data reuses
 * BillListEntity's row type, so these commission rows have the same shape as the ones there.
 */
package com.norrorel.modulemain.mine.entity

/**
 * One month of area-agent commission: totals (s1, s2), counts by area level (s3), this month's
 * totals (s4, s5) and the page of commission rows.
 */
data class HxbBillAreaEntity(
    var explain: String = "",
    var s1_total: String = "",
    var s1: List<S1Bean> = listOf(),
    var s2_total: String = "",
    var s2: List<S1Bean> = listOf(),
    var s3: List<S3Bean> = listOf(),
    var s4_total: String = "",
    var s4: List<S1Bean> = listOf(),
    var s5_total: String = "",
    var s5: List<S1Bean> = listOf(),
    var data: List<BillListEntity.DataBean> = listOf()
) {
    data class S1Bean(var title: String = "", var total: String = "")

    data class S3Bean(
        var count_title: String = "",
        var total: String = "",
        var total2: String = "",
        var level: List<LevelBean> = listOf()
    ) {
        data class LevelBean(var title: String = "", var count: String = "")
    }
}
