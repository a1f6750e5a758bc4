/*
 * Carries one address record: region parts, receiver, contact number, coordinates held as text,
 * and flag fields.
 */
package com.norrorel.modulebuyabroad.bean

/**
 * Only the Int fields default to 0; every String must be passed, even if null.
 */
data class AbroadAddressEntity(
    var id: Int = 0,
    var province: String?,
    var city: String?,
    var area: String?,
    var town: String?,
    var code: String?,
    var address: String?,
    var receiver: String?,
    var mobile: String?,
    var longitude: String?,
    var latitude: String?,
    var is_default: Int = 0,
    var is_deleted: Int = 0,
    var create_time: String?,
    var update_time: String?, var address_id: Int = 0
)
