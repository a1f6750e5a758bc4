/*
 * Holds reply_content with its rely_time; both fields are mutable and nullable.
 */
package com.norrorel.modulebuyabroad.bean

data class AppendReply(
    var rely_time: String?,
    var reply_content: String?
)
