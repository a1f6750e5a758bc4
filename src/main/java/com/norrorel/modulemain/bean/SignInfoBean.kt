/*
 * Immutable record of today's sign flag, Log entries, and string counts.
 */
package com.norrorel.modulemain.bean

data class SignInfoBean(
    val is_today_sign: Boolean,
    val logs: List<Log>,
    val num: String,
    val total_score: String
)
