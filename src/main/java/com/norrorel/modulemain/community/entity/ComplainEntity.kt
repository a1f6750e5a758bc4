package com.norrorel.modulemain.community.entity

/**
 * A comment-report category (College/commentReportCategory) with its sub-reasons.
 */
class ComplainEntity(var id: Int, var name: String, var children: List<ComplainEntity>)
