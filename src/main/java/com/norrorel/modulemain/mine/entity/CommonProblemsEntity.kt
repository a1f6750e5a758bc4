package com.norrorel.modulemain.mine.entity

/**
 * One FAQ entry (Common/commonProblem); CallCenterActivity also builds the category rows from
 * (position_type, title).
 */
data class CommonProblemsEntity(
    var position_type: String = "",
    var title: String = "",
    var content: String = ""
)
