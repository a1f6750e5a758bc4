/*
 * Holds two nullable balance values as strings, both reassignable after construction.
 */
package com.norrorel.modulemain.mine.entity

data class TransferToBalanceEntity(
    var qr_code_balance: String?,
    var user_balance: String?
)
