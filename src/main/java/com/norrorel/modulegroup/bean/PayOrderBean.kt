/*
 * Describes one ordered item; every field is nullable and the price is a string.
 */
package com.norrorel.modulegroup.bean

data class PayOrderBean(
    var goods_id:Int?,
    var title:String?,
    var num:Int?,
    var unit:String?,
    var specs_name:String?,
    var price:String?
)
