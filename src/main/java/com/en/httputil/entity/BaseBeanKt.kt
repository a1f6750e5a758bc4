/*
 * A bean succeeds only when status is 1 and code is 200, and isSuccessOf exposes the same check to
 * Java.
 */
@file:JvmName("BaseBeanKt")

package com.en.httputil.entity

fun <T> BaseBean<T>.isSuccess(): Boolean {
    return status == 1 && code == 200
}

@JvmName("isSuccessOf")
fun <T> isSuccess(bean: BaseBean<T>): Boolean = bean.isSuccess()
