/*
 * Carries an order's type, id and state as three non-null integers.
 */
package com.norrorel.modulemain.mine.entity

data class EventBusHxbOrderModel (  //乐横扫订单

    var type:Int,
    var id:Int,
    var state:Int
)
