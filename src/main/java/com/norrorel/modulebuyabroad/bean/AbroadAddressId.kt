/*
 * Wraps an address identifier held as a nullable String.
 */
package com.norrorel.modulebuyabroad.bean

data class AbroadAddressId(
    var address_id: String?
)
