/*
 * Holds integer codes for SMS purposes, plus the "page" parameter key string.
 */
package com.en.libcommon.commonkey

object HttpKey {

    object SMS {
        const val SMS_LOGIN = 10001
        const val SMS_SET_LOGIN_PWD = 10002
        const val SMS_BIND_PHONE = 10003
        const val SMS_SET_PAY_PWD = 10004
    }

    const val PAGE = "page"
}
