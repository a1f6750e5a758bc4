/*
 * Carries only a nullable comment_id, kept as a string, not a number.
 */
package com.norrorel.modulebuyabroad.bean

data class OrderCommentBean(
    var comment_id: String?
)
