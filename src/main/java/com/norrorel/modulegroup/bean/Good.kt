/*
 * Immutable record; its three Any-typed fields need casting before typed use.
 */
package com.norrorel.modulegroup.bean

data class Good(
    val is_comment: Int,
    val order_goods_id: Any,
    val status: Any,
    val update_time: String,
    val verify_code: Any
)
