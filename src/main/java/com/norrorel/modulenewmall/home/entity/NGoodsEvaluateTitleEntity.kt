package com.norrorel.modulenewmall.home.entity

/**
 * A filter tab of the market goods reviews: its title with the count, its comment_type and whether it is the one shown.
 */
class NGoodsEvaluateTitleEntity(val title: String, val type: String, var isCheck: Boolean)
