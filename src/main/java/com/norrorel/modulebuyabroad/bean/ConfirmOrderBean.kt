package com.norrorel.modulebuyabroad.bean

/**
 * 确认订单返回数据
 */
data class ConfirmOrderBean(
    var data:ConfirmOrderData?,
    var total_pay_fee:String?,
    var user_address:MutableList<AbroadAddressListBean>?
)
