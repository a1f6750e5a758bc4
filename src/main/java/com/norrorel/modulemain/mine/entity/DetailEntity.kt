package com.norrorel.modulemain.mine.entity

/**
 * One row of the balance ledger (type, amount), the bean ledger (bean_type_title, bean_change) or the
 * agent-account ledger (title, change_amount_text); plus "1" marks money coming in.
 */
data class DetailEntity(
    var create_time: String = "",
    var plus: String = "",
    var type: String = "",
    var amount: String = "",
    var bean_type_title: String = "",
    var bean_change: String = "",
    var title: String = "",
    var change_amount_text: String = ""
)
