/*
 * Runs each form POST on a shared daemon thread pool, then hands exactly one outcome to the
 * DataCallback by posting a closure to the main looper. The reified post builds a Type from T so
 * Gson can decode the data field into generic types, and the second post does the work. baseUrl is
 * read when post is called, so changing it affects only later requests.
 */
package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Posts form fields to baseUrl + path and reads the answer {"code":0,"msg":"...","data":...}.
 * Callbacks run on the main thread; a non-zero code, an HTTP status other than 200 or a failed
 * connection reach onError with a message.
 */
object ApiClient {

    @JvmStatic
    var baseUrl = "http://127.0.0.1:8080/"

    private val gson = Gson()
    /**
     * Daemon threads keep idle pool workers from holding the JVM open; the cached pool adds a
     * thread whenever none is free.
     */
    private val executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }

    inline fun <reified T> post(path: String, params: Map<String, Any?>, callback: DataCallback<T>) =
        post(path, params, object : TypeToken<T>() {}.type, callback)

    fun <T> post(path: String, params: Map<String, Any?>, type: Type, callback: DataCallback<T>) {
        val url = baseUrl + path
        executor.execute {
            // Each branch yields a closure instead of calling the callback, so the callback runs
            // later on the main thread whatever the outcome.
            val answer: () -> Unit = try {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.connectTimeout = 10_000
                conn.readTimeout = 10_000
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                val form = params.entries.joinToString("&") {
                    // A null value is sent as an empty value, e.g. mapOf("a" to null, "b" to 1)
                    // becomes a=&b=1.
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value?.toString() ?: "", "UTF-8")
                }
                conn.outputStream.use { it.write(form.toByteArray()) }
                val status = conn.responseCode
                if (status != HttpURLConnection.HTTP_OK) {
                    val error = RequestError(status, "HTTP $status ${conn.responseMessage ?: ""}".trim(), true)
                    ({ callback.onError(error) })
                } else {
                    // Throws if the body is not a JSON object; the catch below turns that into an
                    // error with serverError false.
                    val body = JsonParser.parseString(conn.inputStream.reader().use { it.readText() }).asJsonObject
                    // A missing code field counts as -1 and so is reported as an error.
                    val code = body.get("code")?.asInt ?: -1
                    val msg = body.get("msg")?.takeIf { !it.isJsonNull }?.asString
                    if (code != 0) {
                        val error = RequestError(code, msg ?: "error $code", true)
                        ({ callback.onError(error) })
                    } else {
                        // When data is absent Gson returns null here, even if T is declared
                        // non-null.
                        val data: T = gson.fromJson(body.get("data"), type)
                        ({ callback.onSuccess(data) })
                    }
                }
            } catch (e: Exception) {
                val error = RequestError(-1, e.message ?: e.javaClass.simpleName, false)
                ({ callback.onError(error) })
            }
            // Posting to the main looper is what puts every callback, success or error, on the
            // main thread.
            Handler(Looper.getMainLooper()).post(answer)
        }
    }
}
