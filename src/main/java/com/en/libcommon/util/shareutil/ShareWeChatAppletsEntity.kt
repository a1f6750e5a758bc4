package com.en.libcommon.util.shareutil

/**
 * 微信小程序分享实体类
 *
 * @property title String 标题
 * @property wxPath String 路径
 * @property text String 简介
 * @property wxId String 小程序id
 * @property imageUrl String? 封面图
 */
data class ShareWeChatAppletsEntity(
    var title: String,
    var wxPath: String,
    var text: String,
    var wxId: String = "YOUR_MINI_PROGRAM_ID",
    var imageUrl: String? = null
)
