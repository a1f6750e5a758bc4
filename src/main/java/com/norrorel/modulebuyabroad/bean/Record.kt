/*
 * Mutable record holder with title, create_time, two Int status fields and a nullable Content
 * list.
 */
package com.norrorel.modulebuyabroad.bean

data class Record(
    var content: List<Content>?,
    var create_time: String?,
    var is_sys: Int?,
    var title: String?,
    var update_status: Int?
)
