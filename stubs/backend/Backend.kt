// Stand-in for the app's backend server: a local HTTP server with in-memory state.
package backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class BackendError(val code: Int, msg: String) : RuntimeException(msg)

object Backend {
    private val gson = Gson()
    private val routes = HashMap<String, (Map<String, String>) -> Any?>()
    private var server: HttpServer? = null

    /** Every request served, as (path, fields), oldest first. */
    val calls = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()

    init {
        install()
    }

    private fun install() {
        installBaseRoutes()
        installToolRoutes()
        installWithdrawRoutes()
        installDramaRoutes()
    }

    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            it.createContext("/") { ex -> serve(ex) }
            it.start()
            server = it
        }
        return "http://127.0.0.1:${s.address.port}/"
    }

    @Synchronized
    fun route(path: String, handler: (Map<String, String>) -> Any?) {
        routes[path.trim('/')] = handler
    }

    /** Drops all state and overridden routes: every area installs its routes afresh. */
    @Synchronized
    fun reset() {
        routes.clear()
        calls.clear()
        install()
    }

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        val fields = HashMap<String, String>()
        ex.requestURI.rawQuery?.let { parseForm(it, fields) }
        val body = ex.requestBody.reader().use { it.readText() }.trim()
        if (body.startsWith("{")) {
            JsonParser.parseString(body).asJsonObject.entrySet().forEach { (k, v) ->
                fields[k] = if (v.isJsonPrimitive) v.asString else v.toString()
            }
        } else if (body.isNotEmpty()) parseForm(body, fields)
        var status = 200
        val text = try {
            val handler = synchronized(this) { routes[path] }
            calls.add(path to fields)
            if (handler == null) {
                status = 404
                "no route $path"
            } else {
                val data = synchronized(this) { handler(fields) }
                gson.toJson(mapOf("code" to 0, "msg" to "ok", "data" to data))
            }
        } catch (e: BackendError) {
            gson.toJson(mapOf("code" to e.code, "msg" to e.message))
        } catch (e: Exception) {
            status = 500
            e.toString()
        }
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", if (status == 200) "application/json" else "text/plain")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(form: String, into: MutableMap<String, String>) {
        form.split('&').filter { it.isNotEmpty() }.forEach {
            val i = it.indexOf('=')
            val key = if (i < 0) it else it.substring(0, i)
            into[URLDecoder.decode(key, "UTF-8")] = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
    }
}
