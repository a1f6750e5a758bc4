/*
 * Immutable data holder for a member's avatar, level, score thresholds and text fields, nesting
 * lists of Rights1 and Rights2 entries.
 */
package com.norrorel.modulemain.mine.entity

data class MemberEntity(
    val avatar: String,
    val level: Int,
    val level_2_score: Int,
    val level_3_score: Int,
    val level_name: String,
    val nick_name: String,
    val rights1: List<Rights1>,
    val rights2: List<Rights2>,
    val rule: String,
    val score: Int,
    val score_tips: String,
    val score_update_rate: String
)
