/*
 * Holds a priced entry with a checked flag and a count that starts at 0.
 */
package com.norrorel.modulegroup.bean

data class Data(
    val num: Int?,
    var price: Float?,
    var title: String?,
    var unit: String?,
    var checked: Boolean,
    var count: Int = 0
)
