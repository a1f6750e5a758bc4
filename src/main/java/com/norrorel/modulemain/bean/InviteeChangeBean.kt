/*
 * Holds three invitee counts as strings, each defaulting to "0" when omitted.
 */
package com.norrorel.modulemain.bean

data class InviteeChangeBean(
    val direct_count: String = "0",
    val indirect_count: String = "0",
    val total_count: String = "0"
)
