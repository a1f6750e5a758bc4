/*
 * Holds a category with its mutable list of goods; every field except that list and the Boolean
 * check may be null.
 */
package com.norrorel.modulegroup.bean

data class OrderGoodsBean(
    var category_goods: MutableList<CategoryGood>,
    var cover: String?,
    var create_time: String?,
    var desc: String?,
    var id: Int?,
    var shop_id: String?,
    var sort: Int?,
    var title: String?,
    var update_time: String?,
    var check: Boolean
)
