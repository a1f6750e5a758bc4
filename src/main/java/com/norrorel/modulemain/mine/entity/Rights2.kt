/*
 * Holds a title, icon, is_cur flag and three paired name and value strings; MemberEntity.rights2
 * lists these.
 */
package com.norrorel.modulemain.mine.entity

data class Rights2(
    val title: String,
    val is_cur: Boolean,
    val self_brk_name: String,
    val self_brk: String,
    val shop_recommend_brk_name: String,
    val shop_recommend_brk: String,
    val max_inviter_brk_name: String,
    val max_inviter_brk: String,
    val icon: String
)
