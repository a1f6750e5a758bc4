package com.norrorel.modulemain.mine.entity

/**
 * One member of my team (Commission/groupList).
 */
data class MyTeamEntity(
    var id: Int = 0,
    var avatar: String = "",
    var nick_name: String = "",
    var is_seller: Int = 0,
    var vip_level: Int = 0,
    var invite_code: String = "",
    var level_name: String = "",
    var count: String = "",
    var profit: String = "",
    var team_profit: String = "",
    var create_time: String = ""
)
