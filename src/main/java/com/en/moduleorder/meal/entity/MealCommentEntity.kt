/*
 * The score and time are strings, the avatar may be null, and order_goods defaults to an empty
 * instance.
 */
package com.en.moduleorder.meal.entity

/**
 * A posted meal comment (Sh/orderCommentDetail) with the goods it is about.
 */
data class MealCommentEntity(
    var user_avatar: String? = null,
    var user_nick_name: String = "",
    var create_time: String = "",
    var composite_evaluate_score: String = "0",
    var comment_content: String = "",
    var comment_image: List<String> = ArrayList(),
    var order_goods: OrderGoods = OrderGoods()
) {
    /**
     * The title and cover of the commented goods, both non-null strings.
     */
    data class OrderGoods(
        var goods_title: String = "",
        var goods_cover_image: String = ""
    )
}
