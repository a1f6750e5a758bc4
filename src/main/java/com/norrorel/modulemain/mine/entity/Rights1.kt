/*
 * Holds an icon, key and name; MemberEntity.rights1 lists these.
 */
package com.norrorel.modulemain.mine.entity

data class Rights1(
    val icon: String,
    val key: String,
    val name: String
)
