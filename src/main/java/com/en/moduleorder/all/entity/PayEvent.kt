/*
 * Mutable holder bundling a pay method number, a string map and an optional password.
 */
package com.en.moduleorder.all.entity

import java.util.HashMap

data class PayEvent(
    var payMethod: Int, var map: HashMap<String, String>, var password: String? = null
)
