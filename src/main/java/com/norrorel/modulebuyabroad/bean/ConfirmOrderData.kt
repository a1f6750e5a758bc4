/*
 * Holds the order part of ConfirmOrderBean: cart items, order identifiers and amounts, all
 * nullable, mostly strings except integer delivery price.
 */
package com.norrorel.modulebuyabroad.bean

data class ConfirmOrderData(
    var cart:MutableList<Cart>?,
    var delivery_price:Int?,
    var goods_total_price:String?,
    var order_num:String?,
    var order_title:String?,
    var order_type:Int?,
    var pay_fee:String?,//实付款
    var pink_id:Int?,
    var remark:String?,//订单备注
    var taxation_fee:String?,//预计税费
    var discount_price:String?//优惠金额
)
