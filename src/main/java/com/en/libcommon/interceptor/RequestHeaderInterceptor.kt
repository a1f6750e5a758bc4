/*
 * Adds device, location, token, timestamp and signature headers to every OkHttp request before it
 * proceeds. intercept gets the time from a remote clock, falling back to the local one, and reads
 * coordinates from SPUtils. getSign then hashes the fixed header values together with all query
 * and form parameters. Only the SMS endpoint also gets a non-empty sign header, from signSendMsg.
 * The headers and the signature share the same ts, appversion, androidId and token, so a check
 * that compares them sees matching values.
 */
package com.en.libcommon.interceptor

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.en.libcommon.R
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.encryptMD5ToLowerCase

import java.io.IOException
import java.net.URL
import java.util.LinkedList

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestHeaderInterceptor : Interceptor {

    /**
     * MD5 key
     */
    private val key = "YOUR_SIGN_KEY"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // 获取请求的 URL 地址
        val url: HttpUrl = originalRequest.url

        // 时间戳, 毫秒转秒
        val ts = getCurrentTime().toLong().div(1000).toString()
        // 纬度
        val lat = SPUtils.getInstance().getString("request_header_lat") ?: throw NullPointerException()
        // 经度
        val lon =
            SPUtils.getInstance().getString("request_header_lon") ?: throw NullPointerException()
        // 安卓id
        val androidId = DeviceUtils.getAndroidID()
        // token
        val token = SpConstant.token
        // app版本
        val appversion = "v249"
        // The signature covers the same timestamp, version, device id and token that are sent as
        // headers below; e.g. a time of "12345678" ms becomes ts "12345", and both places use that
        // value.
        val sign = getSign(originalRequest, url, ts, appversion, androidId, token)

        // Every request carries a sign header; it stays empty except on the SMS path.
        var crc: String = ""
        if (chain.request().url.encodedPath == "/api/Common/sendSms") {
            crc = signSendMsg(originalRequest, appversion, androidId)
        }


        val changeRequest = originalRequest.newBuilder()
            .addHeader("token", token)
            .addHeader("deviceid", androidId)
            .addHeader("devicetype", "2")
            .addHeader("appversion", appversion)
            .addHeader("longitude", lon)
            .addHeader("latitude", lat)
            .addHeader("timestamp", ts)
            .addHeader("signature", sign)
            .addHeader("sign", crc)
            .build()
        return chain.proceed(changeRequest)
    }

    /**
     * 从时间源(设置 time_source_url)获取时间
     * @return 将时间转换成时间戳
     */
    private fun getCurrentTime(): String {
        var time: String
        try {
            // Makes a blocking connection to time_source_url on every intercepted request and
            // takes the server's Date header in milliseconds. Any exception, including a network
            // failure, falls back to System.currentTimeMillis, so intercept always gets a
            // millisecond count.
            val url = URL(Utils.getApp().getString(R.string.time_source_url)) //取得资源对象
            val uc = url.openConnection() //生成连接对象
            uc.connect() //发出连接
            time = uc.date.toString() //取得网站日期时间

            if (time.isEmpty()) {
                throw Exception()
            }
        } catch (e: Exception) {
            //如果出现异常则返回本地时间的时间戳
            e.printStackTrace()
            time = System.currentTimeMillis().toString()
        }
        return time
    }

    /**
     * Entries are keyed by name in a LinkedHashMap, so a query parameter overrides a fixed field
     * of the same name and a form field overrides both. A query name without a value, such as
     * "?flag", throws NullPointerException. Only FormBody bodies are signed; other body types add
     * nothing.
     */
    private fun getSign(request: Request, httpUrl: HttpUrl, timestamp: String, appversion: String, deviceId: String, token: String): String {
        // 1.升序排序+追加参数
        val paramMap = LinkedHashMap<String, String>()
        paramMap["appversion"] = appversion
        paramMap["deviceid"] = deviceId
        paramMap["devicetype"] = "2"
        paramMap["timestamp"] = timestamp
        paramMap["token"] = token

        //query参数
        for (queryKey in httpUrl.queryParameterNames) {
            val value = httpUrl.queryParameter(queryKey)
            if (value != null) {
                paramMap[queryKey] = value
            } else {
                throw NullPointerException()
            }
        }

        //body参数
        if (request.body is FormBody) {
            val formBody = request.body as FormBody?
            val size = formBody!!.size
            for (i in 0 until size) {
                val value = formBody.value(i)
                if (value != null) {
                    paramMap[formBody.name(i)] = value
                } else {
                    throw NullPointerException()
                }
            }
        }

        val list = LinkedList<String>()
        val entries = paramMap.entries
        for (entry in entries) {
            list.add(entry.key)
        }
        // Natural String order is case-sensitive, so uppercase names sort before lowercase ones.
        list.sort()

        // 2.字符串拼接 未进行MD5加密处理sign-String=
        val sb = StringBuilder()
        sb.append(key)
        for (keys in list) {
            // Pairs are joined with no separator, so pairs a=1 and b=2 appear as "a=1b=2" between
            // the two copies of key, and the whole string is then hashed to lowercase MD5.
            sb.append(keys).append("=" + paramMap[keys])
        }
        sb.append(key)
        return sb.toString().encryptMD5ToLowerCase()
    }

    /**
     * 发送短信签名
     * MD5(MD5(appversion=...:deviceid=...:devicetype=2:mobile=...)+salt)
     *
     */
    private fun signSendMsg(request: Request, appversion: String, deviceId: String): String {
        // Field order here is fixed, not sorted. The value of every form field named mobile is
        // appended, so with no such field the string ends in "mobile=".
        var signNoMd5 =
            "appversion=$appversion:deviceid=$deviceId:devicetype=2:mobile="
        if (request.body is FormBody) {
            val formBody = request.body as FormBody?
            val size = formBody!!.size
            for (i in 0 until size) {
                val key = formBody.name(i)
                val value = formBody.value(i)
                if ("mobile" == key) {
                    signNoMd5 += value
                }
            }
        }
        //未加密字符串MD5后拼接salt再MD5
        val signHezi = signNoMd5.encryptMD5ToLowerCase()
        val salt = "YOUR_SMS_SIGN_SALT"
        val zhiXiang = signHezi + salt
        // The result is the lowercase MD5 of the first hash concatenated with the salt.
        return zhiXiang.encryptMD5ToLowerCase()
    }
}
