// Stands in for MetaX's own servers: policy, event collection, recommendations and feedback.
package com.welrario.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.welrario.mp.dr.data.OBEvent
import com.welrario.mp.dr.data.OBEventItem
import com.welrario.mp.http.data.AppPolicy
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Base64
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object StandInServer {
    /** "METHOD path" of each request, in order */
    val served: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /** the stored GDPR choice (us) of each device, by duid */
    val choices: MutableMap<String, Int> = ConcurrentHashMap()
    /** event items received, in order */
    val events: MutableList<OBEventItem> = Collections.synchronizedList(mutableListOf())
    /** event posts received, refused ones too, with their device data */
    val posts: MutableList<OBEvent> = Collections.synchronizedList(mutableListOf())
    /** feedback messages received, (email, content) */
    val feedback: MutableList<Pair<String, String>> = Collections.synchronizedList(mutableListOf())
    /** false: the event endpoint answers 503 */
    @Volatile
    var eventsUp = true
    /** false: the feedback endpoint answers 503 */
    @Volatile
    var feedbackUp = true

    private var server: HttpServer? = null
    private val gson = Gson()

    @Synchronized
    fun start() {
        if (server != null) return
        val base = System.getProperty("metax.server")
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", URI(base).port), 0)
        route(s, "/frontend/privacy/getPolicy") { policy(it, "us") }
        route(s, "/androidPolicy") { policy(it, "ls") }
        // Api.postEvent's "/mp" is absolute: Retrofit sends it to the host root, not under hp2/bucket/
        route(s, "/mp", ::event)
        route(s, "/api/msg/push", ::feedback)
        route(s, "/", ::recommendations)
        UpgradeStandIn.register(s, base)
        s.start()
        server = s
    }

    private fun route(s: HttpServer, path: String, handle: (HttpExchange) -> Unit) {
        s.createContext(path) { ex ->
            served += "${ex.requestMethod} ${ex.requestURI.path}"
            try {
                handle(ex)
            } catch (e: Exception) {
                reply(ex, 400, "")
            }
        }
    }

    private fun policy(ex: HttpExchange, choiceField: String) {
        val q = pairs(decrypt(form(ex)["param"]!!))
        val du = q["du"].orEmpty()
        q[choiceField]?.toIntOrNull()?.takeIf { it == 0 || it == 1 }?.let { choices[du] = it }
        val policy = gson.fromJson(File("stubs/data/policy.json").readText(), AppPolicy::class.java)
        if (q["ppv"] == policy.ppv && q["ev"] == policy.ev.toString()) {
            reply(ex, 200, """{"code":2,"msg":"ok"}""")
        } else {
            policy.us = choices[du] ?: -1
            val data = encrypt(gson.toJson(policy), "<AES_KEY>", "<AES_IV>")
            reply(ex, 200, gson.toJson(mapOf("code" to 1, "msg" to "ok", "data" to data)))
        }
    }

    private fun event(ex: HttpExchange) {
        val up = eventsUp
        val post = gson.fromJson(form(ex)["data"], OBEvent::class.java)!!
        posts += post
        if (!up) return reply(ex, 503, "")
        events += post.event_data
        reply(ex, 200, """{"code":0,"msg":"ok","content":""}""")
    }

    private fun recommendations(ex: HttpExchange) {
        if (ex.requestMethod != "POST" || ex.requestURI.path != "/") return reply(ex, 404, "")
        pairs(decrypt(form(ex)["param"]!!))
        val data = encrypt(File("stubs/data/feed.json").readText(), "AES_KEY_PLACEHOLDER_32_BYTES_XXX", "1234567890123456")
        reply(ex, 200, gson.toJson(mapOf("status" to "200", "msg" to "ok", "data" to data)))
    }

    private fun feedback(ex: HttpExchange) {
        if (!feedbackUp) return reply(ex, 503, "")
        val f = form(ex)
        val email = f["email"].orEmpty()
        val content = f["content"].orEmpty()
        if (email.isEmpty() || content.isEmpty()) return reply(ex, 200, """{"code":400,"msg":"empty field"}""")
        feedback += email to content
        reply(ex, 200, """{"code":200,"msg":"ok"}""")
    }

    private fun reply(ex: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun pairs(s: String) =
        s.split("&").associate { it.substringBefore("=") to it.substringAfter("=", "") }

    private fun form(ex: HttpExchange) =
        pairs(String(ex.requestBody.readBytes())).mapValues { URLDecoder.decode(it.value, "UTF-8") }

    private fun aes(mode: Int, bytes: ByteArray, key: String, iv: String): ByteArray {
        val k = key.toByteArray()
        val size = listOf(16, 24, 32).first { k.size <= it }
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(k.copyOf(size), "AES"), IvParameterSpec(iv.toByteArray().copyOf(16)))
        }.doFinal(bytes)
    }

    private fun decrypt(param: String) =
        String(aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(param), "<AES_KEY>", "<AES_IV>"))

    private fun encrypt(text: String, key: String, iv: String) =
        Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, text.toByteArray(), key, iv))
}
