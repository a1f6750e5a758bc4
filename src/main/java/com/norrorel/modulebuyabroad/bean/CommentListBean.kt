/*
 * Holds one comment entry: its text, images, time, score, SKU title and the author's avatar and
 * nickname, with nested reply, append comment and append reply objects. Every field may be null,
 * and anonymous is kept as a String.
 */
package com.norrorel.modulebuyabroad.bean

data class CommentListBean(
    var anonymous: String?,
    var append_comment: AppendComment?,
    var append_reply: AppendReply?,
    var comment_content: String?,
    var comment_id: String?,
    var comment_image: List<String>?,
    var comment_reply: CommentReply?,
    var comment_time: String?,
    var composite_evaluate_score: String?,
    var goods_sku_title: String?,
    var user_avatar: String?,
    var user_nick_name: String?
)
