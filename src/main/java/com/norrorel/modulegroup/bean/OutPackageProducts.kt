/*
 * Holds a price as a string alongside an optional AppointmentSettingGoodsDetailsBean.
 */
package com.norrorel.modulegroup.bean

data class OutPackageProducts(
        var allPrice:String,
        var appointmentSettingGoodsDetailsBean: AppointmentSettingGoodsDetailsBean?
)
