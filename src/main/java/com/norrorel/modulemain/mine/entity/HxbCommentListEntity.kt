/*
 * One comment row with an optional follow-up; AppendCommentBean is also the follow-up type of
 * HxbCommentDetailsEntity.
 */
package com.norrorel.modulemain.mine.entity

/**
 * One comment on agent goods; append_comment.comment_content is null when there is no follow-up.
 */
data class HxbCommentListEntity(
    var user_avatar: String = "",
    var user_nick_name: String = "",
    var create_time: String = "",
    var comment_content: String = "",
    var composite_evaluate_score: String = "0",
    var composite_evaluate_text: String = "",
    var comment_image: List<String> = listOf(),
    var append_comment: AppendCommentBean = AppendCommentBean()
) {
    /**
     * Only comment_content is nullable; when no follow-up exists, the other fields keep their
     * defaults: empty time, "0" days and an empty image list.
     */
    data class AppendCommentBean(
        var comment_content: String? = null,
        var comment_time: String = "",
        var comment_time_day: String = "0",
        var comment_image: List<String> = listOf()
    )
}
