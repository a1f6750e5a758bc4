/*
 * Carries a single nullable cart_id; as a data class, equality compares it.
 */
package com.norrorel.modulebuyabroad.bean

data class AddCartBean(
    var cart_id: String?
)
