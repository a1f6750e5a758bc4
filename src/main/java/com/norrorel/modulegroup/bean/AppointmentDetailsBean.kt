/*
 * Carries the details of one appointment, with every field nullable so that any value may be
 * absent.
 */
package com.norrorel.modulegroup.bean

data class AppointmentDetailsBean(
    var arrival_time: Long?,
    var booking_location: String?,
    var create_time: String?,
    var custom_uid: Int?,
    var type: Int?,
    var goods_id: Int?,
    var id: Int?,
    var number_of_people: Int?,
    var order_id: Int?,
    var package_selection: MutableList<AppointmentSettingGoodsDetailsBean>?,
    var shop_id: Int?,
    var status: Int?,
    var update_time: String?,
    var arrival_start_time1: String?,
    var arrival_end_time1: String?,
    var arrival_start_time: String?,
    var arrival_end_time: String?,
    var desk_name: String?
)
