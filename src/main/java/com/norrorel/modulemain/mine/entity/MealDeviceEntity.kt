/*
 * A page wrapper; each machine row has an int id and strings for name, image, address and state.
 */
package com.norrorel.modulemain.mine.entity

/**
 * A page of the user's meal machines (Sh/machineList).
 */
data class MealDeviceEntity(var data: List<DataBean> = listOf()) {
    data class DataBean(
        var id: Int = 0,
        var name: String = "",
        var image: String = "",
        var address: String = "",
        var state: String = ""
    )
}
