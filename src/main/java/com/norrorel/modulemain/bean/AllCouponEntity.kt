/*
 * Holds one coupon record (its terms, validity window, linked order and shop, and the goods it
 * covers) and, as a MultiItemEntity, tells a multi-type list adapter which row layout to use. The
 * item type is taken from use_type, with one combination remapped.
 */
package com.norrorel.modulemain.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.en.libcommon.bean.CouponCodeEntity

data class AllCouponEntity(var consume_reach: String?,
                           var consume_reduce: String?,
                           var coupon_content: String?,
                           var coupon_id: Int?,
                           var coupon_title: String?,
                           var coupon_type: String?,
                           var create_time: String?,
                           var custom_uid: Int?,
                           var effective_end_time: Int?,
                           var effective_start_time: Int?,
                           var goods: List<CouponCodeEntity>?,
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
                           var use_type: Int,
                           var verify_code: String?): MultiItemEntity {
    /**
     * Because status is nullable, a null status never equals 1; so use_type 3 with status 1 gives
     * 5, while use_type 3 with status 2 or null gives 3.
     */
    override fun getItemType(): Int {
        // use_type 3 with status 1 gets its own item type
        if (use_type == 3 && status == 1) {
            return 5
        }
        // A raw use_type of 5 also returns 5, so it shares the special case's layout.
        return use_type
    }
}
