/*
 * Holds appended comment text, two time strings and a nullable, mutable list of image strings.
 */
package com.norrorel.modulebuyabroad.bean

data class OrderAppendComment(
    var comment_content: String?,
    var comment_image: MutableList<String>?,
    var comment_time: String?,
    var comment_time_day: String?
)
