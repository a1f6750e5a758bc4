/*
 * Holds one process-wide HttpManager that builds an OkHttpClient and a Retrofit instance on first
 * use and hands out API service implementations. mApiConfigProvider must be set before the first
 * read, and reading mRetrofit pulls in mOkHttpClient, so both are built once and then kept.
 */
package com.en.httputil.manager

import com.en.httputil.config.ApiConfigProvider
import com.en.httputil.gson.GsonConverterFactory
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.socks.library.KLog

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * Des: http管理基类
 */
open class HttpManager {

    private constructor()

    /**
     * This value is read only when the client is first built, so changing it later does not affect
     * an existing client.
     */
    var TIME_OUT_SECONDS: Long = 60

    var mApiConfigProvider: ApiConfigProvider? = null

    /**
     * 单例Retrofit 实体
     */
    open var mRetrofit: Retrofit? = null
        get() {
            // This check runs on every read, so even a cached Retrofit cannot be reached while the
            // provider is null.
            if (mApiConfigProvider == null) throw NullPointerException("ApiConfigProvider没有被设置")
            if (field == null) {
                val provider = mApiConfigProvider!!
                field = Retrofit.Builder()
                        .baseUrl(provider.getApiBaseUrl())
                        .client(mOkHttpClient!!)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
            }
            return field
        }

    var mOkHttpClient: OkHttpClient? = null
        get() {
            if (field == null) {
                val builder = OkHttpClient.Builder()
                        .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                        .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                        .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                // When logging is on, each request and response is logged at BODY level, with
                // headers and bodies included.
                if (mApiConfigProvider!!.isLogHttp()) {

                    //自定义日志输出
                    val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
                        // Blank lines are dropped, and a line beginning with "{" is pretty-printed
                        // as JSON. All other lines go out as debug lines.
                        when {
                            it.isNullOrEmpty() -> return@Logger
                            it.substring(0, 1) == "{" -> KLog.json("TAG", it)
                            else -> KLog.d("TAG", it)
                        }
                    })
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                    builder.addInterceptor(loggingInterceptor)
                }
                field = builder.build()
            }

            return field
        }

    open fun <T> createApi(service: Class<T>): T {
        // Services are not cached here, so each call returns a fresh Retrofit.create result.
        return this.mRetrofit?.create(service)!!
    }

    companion object {
        /**
         * The private constructor and this synchronized lazy make instance and instanceOf() return
         * the same single object.
         */
        val instance: HttpManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, { HttpManager() })

        @JvmName("instanceOf")
        fun getInstance(): HttpManager = instance
    }

}
