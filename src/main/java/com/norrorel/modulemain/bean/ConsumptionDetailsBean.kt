package com.norrorel.modulemain.bean

/**
 * 消费详情
 */
data class ConsumptionDetailsBean(
    var cur_money:String="",
    var order_bn:String?,
    var order_status:String?,
    var pay_app_id:String?,
    var pay_time:Int?,
    var shop_title:String?,
    var sub_code_name:String?,
    var platform_coupon:String="",
    var type_icon:String ="")
