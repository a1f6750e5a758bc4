package com.norrorel.modulemain.mine.entity

/**
 * One commission withdrawal (Commission/commissionDepositCashList).
 */
data class WithdrawalRecordEntity(var create_time: String = "", var amount: String = "")
