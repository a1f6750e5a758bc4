package com.en.moduleorder.groupbuy.entity

/**
 * A posted group-buy comment (GroupOrder/commentDetail).
 */
data class GroupBuyCommentEntity(
    var goods_title: String = "",
    var goods_cover_image: String? = null,
    var shop_cover_image: String? = null,
    var shop_evaluate_score: String = "0",
    var comment_anonymous: Int = 0,
    var user_avatar: String? = null,
    var user_nick_name: String = "",
    var comment_time: String = "",
    var comment_content: String = "",
    var comment_image: List<String> = ArrayList()
)
