package com.en.libcommon.util.shareutil

/**
 * 微信分享实体类
 *
 * @property title String 标题
 * @property text String 内容
 * @property url String 链接
 * @property imageUrl String? 图片
 */
data class ShareWeChat(
    var title: String,
    var text: String,
    var url: String,
    var imageUrl: String? = null
)
