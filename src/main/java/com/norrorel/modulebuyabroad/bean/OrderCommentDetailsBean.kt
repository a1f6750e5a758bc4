package com.norrorel.modulebuyabroad.bean

/**
 * @description：订单评论详情
 */
data class OrderCommentDetailsBean(
    var anonymous: String?,
    var append_comment: OrderAppendComment?,
    var comment_content: String?,
    var comment_id: String?,
    var comment_image: List<String>?,
    var comment_time: String?,
    var composite_evaluate_score: String?,
    var order_goods: OrderGoods?,
    var user_avatar: String?,
    var user_nick_name: String?
)
