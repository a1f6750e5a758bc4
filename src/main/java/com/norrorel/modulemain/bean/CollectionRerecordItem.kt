/*
 * Holds one collection record, with every field nullable and reassignable.
 */
package com.norrorel.modulemain.bean

data class CollectionRerecordItem(
    var create_day: String?,
    var create_time: Int?,
    var id: Int?,
    var income_id: Int?,
    var nick_name: String?,
    var payment: String?,
    var sub_code_name: String?
)
