/*
 * Holds comment text, a nullable image list and two nullable time strings.
 */
package com.norrorel.modulebuyabroad.bean

data class AppendComment(
    var comment_content: String?,
    var comment_image: List<String>?,
    var comment_time: String?,
    var comment_time_day: String?
)
