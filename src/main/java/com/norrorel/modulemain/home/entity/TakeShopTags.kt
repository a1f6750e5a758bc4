package com.norrorel.modulemain.home.entity

/**
 * @desc 外卖店铺标签
 */
data class TakeShopTags(
    var id: Int?,
    var shop_id: Int?,
    var sort: Int?,
    var status: Int?,
    var tag_title: String?,
    var tag_type: Int?
)
