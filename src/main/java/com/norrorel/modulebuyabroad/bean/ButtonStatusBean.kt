package com.norrorel.modulebuyabroad.bean

/**
 * Only titleString is required; refundTextTag defaults to -1, while the other tags default to
 * null.
 */
data class ButtonStatusBean(
    var titleString: String,
    var createTime: String? = null,
    var refundTextTag: Int = -1,
    var startTag: Int? = null,
    var centerTag: Int? = null,
    var endTag: Int? = null
)
