/*
 * Generic response wrapper that holds status, code, message and a typed payload.
 */
package com.en.httputil.entity

data class BaseBean<out T> (
    var status: Int,
    var code: Int,
    var msg: String,
    var data : @UnsafeVariance T
    )
