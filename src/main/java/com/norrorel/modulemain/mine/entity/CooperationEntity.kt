package com.norrorel.modulemain.mine.entity

/**
 * One cooperation offer (Common/cooperation), opened as a web page at url.
 */
data class CooperationEntity(var title: String = "", var desc: String = "", var url: String = "")
