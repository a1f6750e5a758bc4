/*
 * Only comment_content and the avatar are nullable; image lists default to empty, and scores are
 * strings that default to "0".
 */
package com.en.moduleorder.mall.entity

/**
 * A posted mall or market goods comment with its optional appended comment
 * (MallOrder/commentDetail, SlOrder/commentDetail).
 */
data class MallOrderCommentEntity(
    var anonymous: String = "0",
    var user_avatar: String? = null,
    var user_nick_name: String = "",
    var composite_evaluate_score: String = "0",
    var comment_time: String = "",
    var comment_content: String? = null,
    var comment_image: List<String> = ArrayList(),
    var append_comment: AppendComment = AppendComment()
) {
    /**
     * Defaults to an empty instance rather than null, so readers get blank text and no images when
     * nothing is appended; its comment_content can still be null.
     */
    data class AppendComment(
        var comment_time_day: String = "",
        var comment_time: String = "",
        var comment_content: String? = null,
        var comment_image: List<String> = ArrayList()
    )
}
