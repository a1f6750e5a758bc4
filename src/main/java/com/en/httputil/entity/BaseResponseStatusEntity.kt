/*
 * Keeps the response status as a string alongside code and msg. Int statuses go through toString,
 * so 1 becomes "1" and equals SUCCESS. Each constructor overwrites the FAILE default.
 */
package com.en.httputil.entity

open class BaseResponseStatusEntity {
    var status: String? = FAILE
    var code: String? = ""
    var msg:String?=""

    constructor(status: Int) {
        this.status = status.toString()
    }

    constructor(status: Int, msg:String) {
        this.status = status.toString()
        this.msg = msg
    }

    constructor(status: String) {
        this.status = status
    }

    constructor(status: String, msg: String) {
        this.status = status
        this.msg = msg
    }

    companion object {
        val SUCCESS = "1"
        val FAILE = "0"
    }
}
