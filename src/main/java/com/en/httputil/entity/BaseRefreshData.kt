/*
 * Holds one page of a paged list with its paging counters, score totals and nullable items; total
 * and last_page are strings.
 */
package com.en.httputil.entity

data class BaseRefreshData<T>(var total: String?,
                              var per_page: Int,
                              var current_page: Int,
                              var last_page: String?,
                              var month_score: String?,
                              var total_score: String?,
                              var data: List<T>?)
