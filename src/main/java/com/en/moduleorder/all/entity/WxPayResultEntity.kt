package com.en.moduleorder.all.entity

import com.google.gson.annotations.SerializedName

/**
 * The WeChat prepay order the server returns for an app payment.
 */
data class WxPayResultEntity(
    var appid: String = "",
    var partnerid: String = "",
    var prepayid: String = "",
    @SerializedName("package") var packageX: String = "",
    var noncestr: String = "",
    var timestamp: String = "",
    var sign: String = ""
)
