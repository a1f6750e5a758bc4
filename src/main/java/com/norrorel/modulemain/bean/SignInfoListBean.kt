/*
 * Immutable record of an entry's time, id, num, score and title.
 */
package com.norrorel.modulemain.bean

data class SignInfoListBean(
    val create_time: String,
    val id: Int,
    val num: Int,
    val score: Int,
    val title: String
)
