/*
 * Turns every Retrofit response body into the declared type. The body is first parsed to a JSON
 * tree, then the tree's status is checked, and only then is the tree bound with Gson. create gives
 * the only instances, each with a default Gson.
 */
package com.en.httputil.gson

import com.en.httputil.ApiFaileException
import com.en.httputil.entity.BaseResponseStatusEntity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads the response envelope {status, code, msg, data} with Gson. A body whose status is not
 * success is not bound to the declared type (its data often has another shape): it becomes an
 * ApiFaileException carrying msg and code.
 */
class GsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is looked up once per declared type and reused for every response.
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the body even when convert throws.
        return Converter<ResponseBody, Any?> { body -> body.use { convert(adapter, it.string()) } }
    }

    private fun convert(adapter: TypeAdapter<*>, json: String): Any? {
        val element = JsonParser.parseString(json)
        if (element.isJsonObject) {
            val envelope = element.asJsonObject
            val status = envelope.text("status")
            // A missing or null status, or a body that is not an object, skips the check and is
            // bound as it is.
            if (status != null && status != BaseResponseStatusEntity.SUCCESS) {
                throw ApiFaileException(envelope.text("msg"), envelope.text("code"))
            }
        }
        // The whole envelope, not only data, is bound, so the declared type has to model the
        // envelope.
        return adapter.fromJsonTree(element)
    }

    /**
     * Absent keys and JSON null both give null; a number gives its text, so a status of 1 reads as
     * "1".
     */
    private fun JsonObject.text(key: String): String? =
        get(key)?.takeUnless(JsonElement::isJsonNull)?.asString

    companion object {
        @JvmStatic
        fun create(): GsonConverterFactory = GsonConverterFactory(Gson())
    }
}
