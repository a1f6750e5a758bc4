package com.norrorel.modulemain.mine.entity

/**
 * One paid membership option of the old upgrade screen (VipActivity).
 */
data class VipEntity(var name: String = "", var price: Double = 0.0)
