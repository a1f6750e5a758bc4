/*
 * Carries payment order fields; every one is a nullable string except type, and orderid is
 * read-only.
 */
package com.veltarix.lib_comm_pay.bean

/**
 * Backticks let the keyword package serve as a property name.
 */
data class PayStoreBean(var appid: String?, var noncestr: String?,
                    var `package`: String?, var partnerid: String?,
                    var payment_id: String?, var prepayid: String?,
                    var sign: String?, var timestamp: String?,
                  var agreeid: String?, val orderid:String?,
                        var type: String)
