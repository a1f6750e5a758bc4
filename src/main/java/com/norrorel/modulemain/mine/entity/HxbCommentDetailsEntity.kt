package com.norrorel.modulemain.mine.entity

/**
 * One comment with its follow-up (Alliance/orderCommentDetail); append_comment.comment_content is
 * null when there is no follow-up yet.
 */
data class HxbCommentDetailsEntity(
    var user_avatar: String = "",
    var user_nick_name: String = "",
    var create_time: String = "",
    var comment_content: String = "",
    var composite_evaluate_score: String = "0",
    var comment_image: List<String> = listOf(),
    var append_comment: HxbCommentListEntity.AppendCommentBean = HxbCommentListEntity.AppendCommentBean()
)
