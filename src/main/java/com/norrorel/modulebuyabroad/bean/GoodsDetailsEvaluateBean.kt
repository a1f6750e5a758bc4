/*
 * Holds one goods evaluation. Every field is a nullable var, so an absent value stays null, and
 * the appended comment, appended reply and comment reply are nested types of their own.
 */
package com.norrorel.modulebuyabroad.bean

data class GoodsDetailsEvaluateBean(
    var anonymous: Int?,
    var append_comment: AppendComment?,
    var append_reply: AppendReply?,
    var comment_content: String?,
    var comment_id: Int?,
    var comment_image: List<String>?,
    var comment_reply: CommentReply?,
    var comment_time: String?,
    var composite_evaluate_score: String?,
    var goods_title: String?,
    var user_avatar: String?,
    var user_nick_name: String?)
