package com.norrorel.modulegroup.home.entity

/**
 * A hot search word (GroupIndex/topSearch).
 */
data class GroupSearchHotEntity(var search_title: String = "")
