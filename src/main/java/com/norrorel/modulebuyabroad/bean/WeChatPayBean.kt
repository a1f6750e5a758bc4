/*
 * Mutable holder for seven nullable WeChat Pay parameters.
 */
package com.norrorel.modulebuyabroad.bean

/**
 * Backticks let the Kotlin keyword package name a property.
 */
data class WeChatPayBean(
    var appid:String?,
    var partnerid:String?,
    var prepayid:String?,
    var `package`:String?,
    var timestamp:String?,
    var noncestr:String?,
    var sign:String?
)
