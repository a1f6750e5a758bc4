/*
 * Same payment fields as PayBean under other names; every field starts as null.
 */
package com.en.libcommon.bean

/**
 * A WeChat Pay order as XxAnyPay.openWxPay reads it (as JSON).
 */
class WxPayBean {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var timeStamp: String? = null
    var nonceStr: String? = null
    var sign: String? = null
}
