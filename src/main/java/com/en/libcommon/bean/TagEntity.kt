package com.en.libcommon.bean

/**
 * isCheck is part of equals and hashCode, so toggling it changes equality.
 */
data class TagEntity(
    var tagName: String,
    var isCheck: Boolean,
    var type: String
)
