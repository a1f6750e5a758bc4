package com.norrorel.modulemain.mine.entity

/**
 * The pay request handed to WeChat as JSON (XxAnyPay.openWxPay), filled from a WxPayResultEntity.
 */
data class WxBean(
    var appId: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var packageValue: String? = null,
    var timeStamp: String? = null,
    var nonceStr: String? = null,
    var sign: String? = null
)
