package com.norrorel.modulemain.mine.entity

/**
 * A shop membership card's number (id) and balance (CustomUser/shopVipDetail).
 */
data class VipDetailsEntity(var id: Int = 0, var coin_amount: String = "")
