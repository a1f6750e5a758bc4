/*
 * Holds one coupon record with its shop, order, amounts, validity window and goods, and lets a
 * multi-type list adapter pick its row type through getItemType.
 */
package com.norrorel.modulegroup.coupon.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AllCouponEntity(
    var consume_reach: String?,
    var consume_reduce: String?,
    var coupon_content: String?,
    var coupon_id: Int?,
    var coupon_title: String?,
    var coupon_type: String?,
    var create_time: String?,
    var custom_uid: Int?,
    var effective_end_time: Int?,
    var effective_start_time: Int?,
    var goods: List<Good>?,
    var goods_type: Int,
    var id: Int?,
    var og_num: Int?,
    var order_bn: String?,
    var order_id: Int?,
    var shop_id: Int?,
    var shop_title: String?,
    var status: Int?,
    var total_fee: String?,
    var update_time: String?,
    var use_type: Int?,
    var verify_code: String?
) : MultiItemEntity {
    /**
     * goods_type is the only non-nullable field, so every record yields an item type for the
     * adapter's layout lookup.
     */
    override fun getItemType(): Int = goods_type
}
