/*
 * Same seven nullable strings in camelCase, with packageValue avoiding the package keyword.
 */
package com.veltarix.lib_comm_pay.bean

data class WxBean(var appId: String?, var partnerId: String?, var prepayId: String?, var packageValue: String?,
                  var timeStamp: String?, var nonceStr: String?, var sign: String?)
