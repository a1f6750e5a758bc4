/*
 * Holds one appointment setting: arrival window, booking location, capacity, ids, timestamps and a
 * nested list of goods details.
 */
package com.norrorel.modulegroup.bean

/**
 * Every property is nullable and mutable.
 */
data class AppointmentSettingBean (
    var arrival_end_time: String?,
    var arrival_start_time: String?,
    var booking_location: String?,
    var create_time: String?,
    var goods_detail: MutableList<AppointmentSettingGoodsDetailsBean>?,
    var goods_id: Int?,
    var id: Int?,
    var max_number_of_people: Int?,
    var shop_id: Int?,
    var update_time: String?,
    var arrival_start_time1:String?,//选择的时间
    var arrival_end_time1:String?,
)
