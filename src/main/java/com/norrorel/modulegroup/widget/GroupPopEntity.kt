package com.norrorel.modulegroup.widget

/**
 * An entry of the top-right menu (GroupMenuPopupWindow): its key, icon and title.
 */
data class GroupPopEntity(var id: String, var iconResId: Int, var title: String)
