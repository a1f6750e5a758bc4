/*
 * Holds nullable id, pid, specs_name and specs_price, with the price kept as text.
 */
package com.norrorel.modulegroup.bean

data class Children(
    var id: Int?,
    var pid: Int?,
    var specs_name: String?,
    var specs_price: String?
)
