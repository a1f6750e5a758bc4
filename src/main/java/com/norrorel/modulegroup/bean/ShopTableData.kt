/*
 * Describes one table entry; every field is nullable except checked, which the constructor always
 * requires.
 */
package com.norrorel.modulegroup.bean

data class ShopTableData(
    var create_time: String?,
    var eat_number: Int?,
    var id: Int?,
    var name: String?,
    var number: Int?,
    var shop_id: Int?,
    var status: Int?,
    var update_time: String?,
    var checked: Boolean
)
