/*
 * The child row of the team list: it reports view type LEVEL_1 and, being no expandable item,
 * cannot expand further. Its fields mirror the parent's, so the detail row can show them directly.
 */
package com.norrorel.modulemain.mine.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norrorel.modulemain.mine.adapter.TeamLevel1Adapter

/**
 * The detail row under an expanded team member (invite code, register date, team income).
 */
class TeamLevel1Entity : MultiItemEntity {
    var id = 0
    var avatar = ""
    var nick_name = ""
    var is_seller = 0
    var vip_level = 0
    var invite_code = ""
    var level_name = ""
    var count = ""
    var profit = ""
    var team_profit = ""
    var create_time = ""

    override fun getItemType() = TeamLevel1Adapter.LEVEL_1
}
