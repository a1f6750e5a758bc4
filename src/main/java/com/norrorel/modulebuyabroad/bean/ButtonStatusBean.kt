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
) {
    /** The order detail's header in the view model's terms: statusType is the end button, isCollection the centre one, orderStatus the refund button's tag. */
    constructor(titleString: String, createTime: String? = null, statusType: Int? = null, orderStatus: Int = -1, isCollection: Int? = null) :
            this(titleString, createTime, orderStatus, null, isCollection, statusType)
}
