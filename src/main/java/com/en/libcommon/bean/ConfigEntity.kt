/*
 * Serializable holder for configuration values: balance and credit amounts kept as strings, app
 * version and download details, file checks and a titled platform phone entry.
 */
package com.en.libcommon.bean

import java.io.Serializable

class ConfigEntity:Serializable {

    var url: String? = null
    var balance: String? = null
    var comment_id: String? = null
    var available_amount: String? = null
    var used_amount: String? = null
    var overdue_amount: String? = null
    var inner_version: Long? = null
    /**
     * status defaults to 0 when no value is set; every other field defaults to null.
     */
    var status: Int = 0
    var version_no: String? = null
    var app_url: String? = null
    var app_des: String? = null
    var platform_tel: PlatformTelBean? = null
    var qrcode_balance: String? = null
    var filemd5: String? = null
    var filesize: String? = null


    override fun toString(): String {
        // qrcode_balance, filemd5 and filesize are left out of this text.
        return "ConfigEntity(url=$url, balance=$balance, comment_id=$comment_id, available_amount=$available_amount, used_amount=$used_amount, overdue_amount=$overdue_amount, inner_version=$inner_version, status=$status, version_no=$version_no, app_url=$app_url, app_des=$app_des, platform_tel=$platform_tel)"
    }

    /**
     * Holds one titled value, such as a phone entry, and can be serialized with its parent.
     */
    class PlatformTelBean : Serializable {

        var title: String? = null
        var value: String? = null
    }

}
