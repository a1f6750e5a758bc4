/*
 * Holds one line item: a title with its quantity, unit and price, all stored as strings.
 */
package com.norrorel.modulegroup.bean

data class AppointmentChildCommitBean(
    var title:String,
    var num:String,
    var unit:String,
    var price:String
)
