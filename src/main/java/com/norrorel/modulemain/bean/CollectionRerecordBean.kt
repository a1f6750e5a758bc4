/*
 * Holds one day's collection record summary fields plus its nullable list of items.
 */
package com.norrorel.modulemain.bean

data class CollectionRerecordBean(
    var create_day: String?,
    var num: Int?,
    var payments: String?,
    var create_time: String?,
    var list:List<CollectionRerecordItem>?
)
