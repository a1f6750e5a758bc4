/*
 * Carries a payment method code, its parameter map and an optional password.
 */
package com.norrorel.modulemain

import java.util.HashMap

data class PayEvent(var payMethod: Int, var map: HashMap<String, String>, var password: String? = null)
