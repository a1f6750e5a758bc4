/*
 * The result code is a string, not a number.
 */
package com.en.libcommon.bean

/**
 * Result of a WeChat payment, posted on EventBus: pay_result "1" paid, "0" failed, "2" cancelled.
 */
class PayResultEntity {
    var pay_result: String? = null
}
