package com.norrorel.modulegroup.bean

/**
 * The UnionPay order the server opens for a shop payment before the card's SMS code is confirmed.
 */
data class UnionPayEntity(
    var orderid: String = "",
    var agreeid: String = ""
)
