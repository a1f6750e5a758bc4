/*
 * Holds an order id, pay fee and time limit, all nullable strings.
 */
package com.norrorel.modulebuyabroad.bean

data class CreateOrderBean(var id:String?,
                           var pay_fee:String?,
                           var time_limit:String?
)
