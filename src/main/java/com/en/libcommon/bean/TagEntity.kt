package com.en.libcommon.bean

/**
 * isCheck is part of equals and hashCode, so toggling it changes equality.
 */
data class TagEntity(
    var tagName: String,
    var isCheck: Boolean,
    var type: String
) {
    /**
     * isCheck, in the forms check and setCheck(…) that other callers use.
     */
    var check: Boolean
        get() = isCheck
        @JvmName("setCheckValue") set(value) {
            isCheck = value
        }

    @JvmName("setCheckTo")
    fun setCheck(check: Boolean) {
        isCheck = check
    }
}
