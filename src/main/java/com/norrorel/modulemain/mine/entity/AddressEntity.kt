package com.norrorel.modulemain.mine.entity

import java.io.Serializable

/**
 * One saved address (CustomAddress/addressList), named by address_id (id on the agent screens).
 * type: 1 takeout, 2 mall, 6 abroad (with the ID-card fields), 7 market/JD, 8 agent; is_default 1
 * marks the default one.
 */
data class AddressEntity(
    var id: Int = 0,
    var address_id: Int = 0,
    var type: Int = 0,
    var receiver: String = "",
    var mobile: String = "",
    var province: String = "",
    var city: String = "",
    var area: String = "",
    var town: String = "",
    var address: String = "",
    var code: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var is_default: Int = 0,
    var name: String = "",
    var num: String = "",
    var positive_photo: String = "",
    var back_photo: String = ""
) : Serializable
