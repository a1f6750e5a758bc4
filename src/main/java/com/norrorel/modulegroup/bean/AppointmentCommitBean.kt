/*
 * Groups line items under one category title, each item being an AppointmentChildCommitBean.
 */
package com.norrorel.modulegroup.bean

data class AppointmentCommitBean(
    var category_title:String,
    var data: List<AppointmentChildCommitBean>
)
