/*
 * Holds one list entry's data, almost all nullable, such as times, images, stock counts, titles
 * and prices. It implements MultiItemEntity so a multi-type BaseRecyclerViewAdapterHelper adapter
 * can choose a layout for each entry.
 */
package com.norrorel.modulegroup.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AwardListBean(
    var activity_end_time: Int?,
    var activity_start_time: Int?,
    var cover_image: String?,
    var create_time: String?,
    var detail_image: List<String>?,
    var end_at_text: String?,
    var goods_num: Int?,
    var goods_remain: Int?,
    var goods_title: String?,
    var goods_type: Int,
    var goods_type_text: String?,
    var id: Int?,
    var max_supply_num: Int?,
    var people_limit: Int?,
    var shop_id: Int?,
    var shop_rule: List<String>?,
    var shop_title: String?,
    var start_at_text: String?,
    var supply_num: Int?,
    var total_price: String?,
    var total_remain: Int?,
    var update_time: String?,
    var winning_num: Int?,
    var type: Int = 1
) : MultiItemEntity {
    /**
     * The view type comes from the non-null goods_type, so entries with different goods_type
     * values get different layouts; the type field, which defaults to 1, does not affect it.
     */
    override fun getItemType() = goods_type
}
