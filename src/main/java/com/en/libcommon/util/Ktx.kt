package com.en.libcommon.util

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * Treats the receiver as dp and returns pixels.
 */
fun Float.dp(): Int {
    return ConvertUtils.dp2px(this)
}

/**
 * The same as dp(), in the property form some callers use.
 */
val Float.dp: Int
    get() = dp()

/**
 * Treats the receiver as dp and returns pixels.
 */
fun Float.sp(): Int {
    return ConvertUtils.dp2px(this)
}

fun String.encryptMD5ToLowerCase():String{

    return  EncryptUtils.encryptMD5ToString(this).lowercase(Locale.ROOT)
}

/**
 * The same, in the form encryptMD5ToLowerCase(text) that several callers use; null hashes as "".
 */
@JvmName("encryptMD5ToLowerCaseOf")
fun encryptMD5ToLowerCase(text: String?): String {
    return EncryptUtils.encryptMD5ToString(text).lowercase(Locale.ROOT)
}
/**
 * Copies by a Gson JSON round trip, so only fields Gson serializes survive.
 */
inline fun <reified T:Any> T.deepCopy():T {
    val gson = Gson()
    val json = gson.toJson(this)
    return  gson.fromJson<T>(json,T::class.java)
}

inline fun <reified T: Any> List<T>.deepCopyList(): List<T> {
    val gson = Gson()
    val jsonString = gson.toJson(this)
    // Builds List<T> so elements come back as T, not Gson's default maps.
    val type = TypeToken.getParameterized(List::class.java, T::class.java).type
    return gson.fromJson(jsonString, type)
}
