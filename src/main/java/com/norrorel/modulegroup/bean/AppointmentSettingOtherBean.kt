/*
 * Pairs a text with a checked flag; both are non-null.
 */
package com.norrorel.modulegroup.bean

data class AppointmentSettingOtherBean (
    var text: String,
    var checked: Boolean) {

}
