package com.en.moduleorder.takeout.entity

import java.io.Serializable

/**
 * A saved invoice header (CustomUser/receiptList): type 1 company (with tax number), else
 * personal. isCheck marks the one chosen in the list.
 */
data class InvoiceEntity(
    var id: String = "",
    var type: Int = 0,
    var title: String = "",
    var tax: String = "",
    var isCheck: Boolean = false
) : Serializable
