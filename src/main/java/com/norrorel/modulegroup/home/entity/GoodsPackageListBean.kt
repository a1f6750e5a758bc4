/*
 * Holds one list entry's fields, nearly all as nullable strings, and reports an item type derived
 * from pink_status so a multi-type adapter can choose a layout for each entry.
 */
package com.norrorel.modulegroup.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Implementing Serializable lets a whole instance go through Java serialization, which also
 * requires any non-null goods_detail elements to be serializable.
 */
data class GoodsPackageListBean(
    var id: String?,
    var shop_id:String?,
    var goods_type: String?,
    var goods_title: String?,
    var goods_subtitle:String?,
    var cover_image: String?,
    var market_price: String?,
    var sale_price: String?,
    var pink_status: String?,
    var pink_price: String?,
    var pink_sale_amount: String?,
    var sale_amount:String?,
    var limit_amount: String?,
    var used_amount: String?,
    var stock_amount: String?,
    var composite_evaluate_score:String?,
    var start_time: String?,
    var end_time: String?,
    var refund_type: String?,
    var unavailable_time:String?,
    var available_time: String?,
    var booking: String?,
    var desc: String?,
    var is_top:String?,
    var status: String?,
    var system_off: String?,
    var system_off_desc:String?,
    var sort: String?,
    var use_scope: String?,
    var once_limit:String?,
    var is_deleted: String?,
    var shelf_time: String?,
    var good_id:String?,
    var goods_pink_amount: String?,
    var detail_image: List<String>?,
    var goods_detail: List<GoodsDetailBeanX>?,
    var goods_package: String?,
    var single_discount: String?,
    var pink_discount: String,
    var sku_coupon: String,
    var sku_brokerage: String
) : Serializable, MultiItemEntity{
    /**
     * pink_status must be non-null and parse as an integer; "1" yields type 1, while any other
     * number, such as "0" or "2", yields type 0.
     */
    override fun getItemType(): Int = if (pink_status!!.toInt() == 1){
            1
        }else{
            0
        }
}
