package com.norrorel.modulebuyabroad.bean

/**
 * 爆品热卖
 */
data class SellLikeHotCakesBean(
    val cover_img: String?,
    val list: List<SellLikeHotCakesData>?
)
