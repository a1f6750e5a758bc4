package com.norrorel.modulegroup.collect.entity

/**
 *
 * @Description:团购收藏ENtity
 *
 */
data class MyGrouponEntity(
    val consume_reach: String,
    val consume_reduce: String,
    val coupon_content: String,
    val coupon_title: String,
    val coupon_type: String,
    val coupon_user_id: String,
    val custom_uid: String,
    val effective_time: String,
    val shop_id: String,
    val shop_title: String,
    val effective_start_time: String,
    val effective_end_time: String,
    val status: String,
    val type: Int,
)
