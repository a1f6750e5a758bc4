/*
 * Runs one MockWebServer for the whole JVM, started when the object is first used. Its dispatcher
 * records every request with its path, method and merged fields, then picks a body by
 * page-specific key, by plain path, or as a failure envelope. Tests fill the answers through ok
 * before the app calls and read the requests through requested; reset empties both between runs.
 */
package com.elvorio.xiaogeshangcheng

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The backend as tests see it: a server on 127.0.0.1 answering each API path (Controller/action,
 * below /api/) with the JSON a test gave for it (or for "path?page=N" when that page is asked for), and a
 * failure envelope naming any other path.
 */
object TestServer {
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // For example, "/api/Order/list" becomes the key "Order/list".
                val path = request.requestUrl!!.encodedPath.removePrefix("/api/")
                val fields = fields(request)
                requests += Request(path, request.method!!, fields)
                // A request with page=2 looks up "Order/list?page=2" first. Without a page field
                // the key ends in "?page=null", which usually misses, so the plain path answers.
                val body = answers["$path?page=${fields["page"]}"] ?: answers[path]
                    ?: """{"status":"0","code":"404","msg":"no answer for $path","data":null}"""
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        start()
    }

    /** Host of the API, as the app's ApiConfigProvider gives it (no trailing slash). */
    val host: String get() = server.url("/").toString().removeSuffix("/")

    val answers = mutableMapOf<String, String>()
    /**
     * Requests are added on the server's threads while tests read them, so a copy-on-write list is
     * used.
     */
    val requests = CopyOnWriteArrayList<Request>()

    class Request(val path: String, val method: String, val fields: Map<String, String>)

    fun reset() {
        answers.clear()
        requests.clear()
    }

    /** Answers [path] with a success envelope around [data] (JSON), as the app's clients read it. */
    fun ok(path: String, data: String = "null", msg: String = "ok") {
        answers[path] = """{"status":"1","code":"200","msg":"$msg","data":$data}"""
    }

    fun requested(path: String) = requests.filter { it.path == path }

    private fun fields(request: RecordedRequest): Map<String, String> {
        val url = request.requestUrl!!
        // Query parameters go in first; form fields in the body then overwrite any with the same
        // name. A parameter with no value maps to "".
        val out = url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }.toMutableMap()
        val body = request.body.readUtf8()
        if (body.isNotEmpty()) body.split('&').forEach {
            // The appended "" pads a pair that has no '=', so "a" gives key "a" with value "".
            // limit 2 keeps any later '=' inside the value.
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            out[java.net.URLDecoder.decode(k, "UTF-8")] = java.net.URLDecoder.decode(v, "UTF-8")
        }
        return out
    }
}
