package com.en.libcommon.util.shareutil

/**
 * qq 分享实体
 */

data class ShareQQEntity(var title:String,var text:String,var imageUrl:String,var url:String)
