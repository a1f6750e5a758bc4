/*
 * Holds one goods entry as strings; num is read-only, while the other four fields can be
 * reassigned.
 */
package com.norrorel.modulegroup.bean

data class HttpPostGoodsDetailsData(
    val num: String,
    var price: String,
    var title: String,
    var unit: String,
    var count:String
)
