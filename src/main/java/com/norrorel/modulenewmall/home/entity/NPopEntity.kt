package com.norrorel.modulenewmall.home.entity

/**
 * One row of the market's menu popup (NGroupPopupWindow): its id (handed back on a tap), its icon and its title.
 */
data class NPopEntity(val id: String, val iconResId: Int, val title: String)
