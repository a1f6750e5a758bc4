package com.norrorel.modulemall.widget

/**
 * One row of the mall's menu popup (MallGroupPopupWindow): its id (handed back on a tap), its icon and its title.
 */
data class MallPopEntity(val id: String, val iconResId: Int, val title: String)
