package com.en.moduleorder.all.entity

/**
 * The UnionPay order the server opens before it sends the card's SMS code.
 */
data class UnionPayEntity(
    var orderid: String = "",
    var agreeid: String = ""
)
