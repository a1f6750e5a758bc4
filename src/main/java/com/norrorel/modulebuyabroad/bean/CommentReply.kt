/*
 * Holds a reply's time and content, both nullable; CommentListBean carries one as comment_reply.
 */
package com.norrorel.modulebuyabroad.bean

data class CommentReply(
    var rely_time: String?,
    var reply_content: String?
)
