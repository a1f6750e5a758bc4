/*
 * Immutable record of a user's avatar, ids, mobile and nickname.
 */
package com.norrorel.modulemain.bean

data class SuccessPinkBean(
    val avatar: String,
    val custom_uid: Int,
    val id: Int,
    val mobile: String,
    val nick_name: String,
    val order_id: Int,
    val pink_id: Int
)
