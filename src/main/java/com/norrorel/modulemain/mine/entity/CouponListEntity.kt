/*
 * Holds one coupon record as a data class whose constructor fields are all mutable and nullable,
 * so any field may be absent.
 */
package com.norrorel.modulemain.mine.entity

/**
 * The effective start and end times are Int while the create and update times are String, so the
 * two kinds of time need different handling.
 */
data class CouponListEntity(var consume_reach: String?,
                            var consume_reduce: String?,
                            var coupon_content: String?,
                            var coupon_id: Int?,
                            var coupon_title: String?,
                            var coupon_type: String?,
                            var create_time: String?,
                            var custom_uid: Int?,
                            var effective_end_time: Int?,
                            var effective_start_time: Int?,
                            var id: Int?,
                            var order_bn: String?,
                            var order_id: Int?,
                            var shop_id: Int?,
                            var shop_title: String?,
                            var status: Int?,
                            var update_time: String?,
                            var use_type: Int?)
