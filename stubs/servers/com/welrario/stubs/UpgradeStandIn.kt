// Stands in for MetaX's upgrade server (UPGRADE_API): version check, event post and apk download.
package com.welrario.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.welrario.ob.upgrade.util.UPGRADE_API
import java.io.File
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object UpgradeStandIn {
    /** {appId: {projectName: {versionName, appSize, updateDesc, force[, download_url]}}}: the version offered to that app, whatever its
     *  own (the app compares); point elsewhere (or at no file) for "no version". */
    var dataFile = "stubs/data/upgrade.json"
    /** the bytes served at the download address */
    var apk = ByteArray(2048) { it.toByte() }
    /** when set, the download stops after its first half until this opens (10 s at most), so progress can be seen */
    @Volatile
    var gate: CountDownLatch? = null
    /** paths of the requests served */
    val paths = CopyOnWriteArrayList<String>()
    /** bodies posted by WelrarioRequestApi */
    val events = CopyOnWriteArrayList<String>()

    fun register(server: HttpServer, base: String) {
        val path = URI(UPGRADE_API).path
        server.createContext(path) { ex ->
            val req = Gson().fromJson(read(ex), Map::class.java)
            val file = File(dataFile)
            val data = if (file.exists()) Gson().fromJson(file.readText(), Map::class.java) else null
            val entry = ((data?.get(req["appId"]) as? Map<*, *>)?.get(req["ProjectName"]) as? Map<*, *>)
            reply(ex, if (entry != null) Gson().toJson(mapOf("result" to mapOf("download_url" to "$base$path/download") + entry)).toByteArray() else "{}".toByteArray())
        }
        server.createContext("$path/event") { ex ->
            events.add(read(ex))
            reply(ex, "{}".toByteArray())
        }
        server.createContext("$path/download") { ex ->
            read(ex)
            ex.sendResponseHeaders(200, apk.size.toLong())
            ex.responseBody.use {
                it.write(apk, 0, apk.size / 2)
                it.flush()
                gate?.await(10, TimeUnit.SECONDS)
                it.write(apk, apk.size / 2, apk.size - apk.size / 2)
            }
        }
    }

    private fun read(ex: HttpExchange): String {
        paths.add(ex.requestURI.path)
        return ex.requestBody.readBytes().toString(Charsets.UTF_8)
    }

    private fun reply(ex: HttpExchange, bytes: ByteArray) {
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
