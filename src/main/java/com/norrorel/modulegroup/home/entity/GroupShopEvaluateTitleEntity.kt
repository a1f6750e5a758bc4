package com.norrorel.modulegroup.home.entity

/**
 * A review filter tab: its label, the comment type it asks for and whether it is the chosen one.
 */
data class GroupShopEvaluateTitleEntity(var title: String, var type: String, var check: Boolean) {
    val isCheck: Boolean get() = check
}
