/*
 * One dated record with a sign flag, an integer score and a display date.
 */
package com.norrorel.modulemain.bean

data class Log(
    val date: String,
    val is_sign: Boolean,
    val score: Int,
    val show_date: String
)
