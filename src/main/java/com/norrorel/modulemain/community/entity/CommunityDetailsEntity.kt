/*
 * Holds one article for the detail screen as a plain class whose constructor properties are all
 * mutable; goods_info is a nested GoodsInfo.
 */
package com.norrorel.modulemain.community.entity

/**
 * One article (College/articleDetail): images or a video, its counts, and the goods it links to
 * (module_type picks the goods' module).
 */
class CommunityDetailsEntity(
    var id: Int,
    var title: String,
    var content: String?,
    var author_name: String?,
    var create_time: String?,
    var cover_img: String?,
    var video_url: String?,
    var imgs: List<String>,
    var is_hot: Boolean,
    var is_like: Boolean,
    var count_like: Int,
    var count_comment: Int,
    var count_share: Int,
    var module_type: Int,
    var goods_id: Int,
    var goods_info: GoodsInfo
) {
    /**
     * Holds only the title, cover and price of the linked goods, and each of them may be null.
     */
    class GoodsInfo(var goods_title: String?, var goods_cover: String?, var price: String?)
}
