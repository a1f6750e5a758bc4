/*
 * Holds one shop id together with a remark string, both mutable.
 */
package com.norrorel.modulemall.home.entity

data class OrderDetailsRemarkData (
        var shop_id: String,
        var remark: String
)
