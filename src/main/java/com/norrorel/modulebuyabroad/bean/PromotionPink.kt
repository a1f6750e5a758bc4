/*
 * Mutable holder of one pink_id entry; every field may be null.
 */
package com.norrorel.modulebuyabroad.bean

data class PromotionPink(
    var avatar: String?,
    var create_time: String?,
    var nick_name: String?,
    var pink_id: Int?,
    var surplus: Int?
)
