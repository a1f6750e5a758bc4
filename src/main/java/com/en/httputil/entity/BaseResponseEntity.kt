/*
 * Adds a typed data payload to the status entity. Each constructor forwards status, and msg when
 * given, to the matching parent constructor, so Int statuses end up stored as strings. toString
 * prints data only.
 */
package com.en.httputil.entity

open class BaseResponseEntity<out T> : BaseResponseStatusEntity {
    var data: @UnsafeVariance T

    constructor(status: String, data: T) : super(status) {
        this.data = data
    }

    constructor(status: Int, data: T) : super(status) {
        this.data = data
    }

    constructor(status: String, msg: String, data: T) : super(status, msg) {
        this.data = data
    }

    constructor(status: Int, msg: String, data: T) : super(status, msg) {
        this.data = data
    }

    override fun toString(): String {
        return "BaseResponseEntity(data=$data)"
    }
}
