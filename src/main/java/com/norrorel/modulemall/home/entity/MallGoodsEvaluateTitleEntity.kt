/*
 * Holds one review filter tab; isCheck reads the mutable check, so setting check changes it too.
 */
package com.norrorel.modulemall.home.entity

/**
 * A filter tab of the mall goods reviews: its title with the count, its comment_type and whether it is the one shown.
 */
class MallGoodsEvaluateTitleEntity(val title: String, val type: String, var check: Boolean) {
    val isCheck: Boolean get() = check
}
