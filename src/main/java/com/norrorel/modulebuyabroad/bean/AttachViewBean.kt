/*
 * Pairs non-null text with an Int image value; neither field accepts null.
 */
package com.norrorel.modulebuyabroad.bean

data class AttachViewBean(
    var text: String,
    var image: Int
)
