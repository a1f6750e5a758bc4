/*
 * A page wrapper whose rows carry the author, text, time and media; video_url alone is nullable
 * and defaults to null, while the other strings default to empty.
 */
package com.norrorel.modulemain.mine.entity

/**
 * A page of agent articles (Alliance/articleList); a post is either images (imgs) or a video
 * (video_url with cover_img).
 */
data class HxbFindEntity(var data: List<DataBean> = listOf()) {
    data class DataBean(
        var id: Int = 0,
        var author_name: String = "",
        var author_avatar: String = "",
        var content: String = "",
        var create_time: String = "",
        var imgs: List<String> = listOf(),
        var video_url: String? = null,
        var cover_img: String = "",
        var sl_mini_qrcode: String = ""
    )
}
