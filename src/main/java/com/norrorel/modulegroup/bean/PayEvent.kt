/*
 * Carries a payment method code, string parameters and an optional password defaulting to null.
 */
package com.norrorel.modulegroup.bean

import java.util.HashMap

data class PayEvent(var payMethod:Int,var map:HashMap<String,String>,var password:String?=null)
