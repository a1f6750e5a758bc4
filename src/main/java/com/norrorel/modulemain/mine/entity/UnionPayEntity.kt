package com.norrorel.modulemain.mine.entity

/**
 * The answer to a bank-card (agreement) payment request: the order and agreement ids that the SMS
 * code confirmation (TakeoutOrder/payBankConfirm) and the resend send back.
 */
data class UnionPayEntity(
    var orderid: String = "",
    var agreeid: String = "",
    var appid: String = "",
    var prepayid: String = "",
    var partnerid: String = ""
)
