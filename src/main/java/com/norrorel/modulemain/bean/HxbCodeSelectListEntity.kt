package com.norrorel.modulemain.bean

/**
 * One sub-code to filter records by (AllianceMember/subCodeCondition).
 */
class HxbCodeSelectListEntity(val id: String, val name: String)
