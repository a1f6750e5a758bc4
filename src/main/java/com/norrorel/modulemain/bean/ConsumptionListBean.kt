/*
 * Holds one consumption entry whose twelve fields are all nullable and reassignable, and all
 * twelve take part in equals and copy.
 */
package com.norrorel.modulemain.bean

data class ConsumptionListBean(
    var avatar:String?,
    var bank_id:String?,
    var create_time:Int?,
    var cur_money:String?,
    var custom_uid:Int?,
    var id:String?,
    var pay_app_id:String?,
    var shop_id:Int?,
    var shop_title:String?,
    var type_name:String?,
    var type_icon:String?,
    var type:Int?)
