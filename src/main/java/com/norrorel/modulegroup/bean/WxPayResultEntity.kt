package com.norrorel.modulegroup.bean

import com.google.gson.annotations.SerializedName

/**
 * The WeChat prepay order the server returns for a shop payment.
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
