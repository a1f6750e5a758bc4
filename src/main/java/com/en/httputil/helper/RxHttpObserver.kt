/*
 * Turns RxJava callbacks for HTTP calls into loading-status and result callbacks. Subscribing
 * starts loading, while completion, any error or doCancel ends it. onNext unwraps a
 * BaseResponseEntity by its status, and onError(Throwable) maps transport failures to user-facing
 * messages.
 */
package com.en.httputil.helper

import android.util.Log

import com.en.httputil.ApiFaileException
import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.entity.BaseResponseStatusEntity
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class RxHttpObserver<T> : RxResultObserver<T>(), RxHelper.OnLoadingStatusListener {

    /**
     * Errors raised on the client side have no server code, so they are reported with the code
     * "-1".
     */
    fun onError(error: String?) = onError(error, "-1")

    override fun onStart() {
        onLoadingStart()
    }

    fun doCancel() {
        cancel()
        onLoadingFinish()
    }

    override fun onComplete() {
        onLoadingFinish()
    }

    override fun onError(throwable: Throwable) {
        // Loading ends before a message is chosen, so the indicator clears whichever branch runs.
        onLoadingFinish()
        throwable.printStackTrace()
        // An ApiFaileException must carry a cause, because its cause's message is passed on as the
        // error code.
        when (throwable) {
            is HttpException -> {
                val httpCode = throwable.code()
                // Every HTTP status, including 500 and 404, yields the same server-error text.
                when (httpCode) {
                    //内部服务器错误
                    500 -> onError("服务器错误,请稍后重试")
                    //页面找不到
                    404 -> onError("服务器错误,请稍后重试")
                    else -> onError("服务器错误,请稍后重试")
                }
            }
            is ConnectException -> onError("网络连接异常")
            is UnknownHostException -> onError("网络连接异常")
            //连接超时
            is SocketTimeoutException -> onError("连接服务器超时,请稍后重试")
            is ApiFaileException -> onError(throwable.message, throwable.cause!!.message)
            else -> onError("网络连接异常")
        }
        Log.e("============",throwable.message ?: throwable.toString())
    }

    override fun onNext(responseBean: BaseResponseEntity<T>) {
        // Any status other than SUCCESS is treated as a failure and forwards the server's own
        // message and code.
        if (responseBean.status == BaseResponseStatusEntity.SUCCESS) {
            onCompleted(responseBean.msg, responseBean.data)
        } else {
            onError(responseBean.msg, responseBean.code)
        }
    }

}
