/*
 * Downloads a file over HTTP to a local path while reporting progress on a channel, and posts a
 * string body to a URL to get a text reply. downloadApp awaits the GET response, then runs
 * writeToDisk on the IO dispatcher and returns the channel at once. The caller must receive from
 * that channel, because writeToDisk suspends on each send until it is received. Each pair is
 * (bytes written, content length), followed by a sentinel of (100, 100) on success or (-1, -1) on
 * failure.
 */
package com.welrario.ob.upgrade

import com.welrario.ob.upgrade.net.ObServer
import com.welrario.ob.upgrade.util.Logger
import com.welrario.upgrade.serviceGen
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class VersionRepo {
    suspend fun writeToDisk(
            filePath: String,
            body: ResponseBody?,
            progressChannel: Channel<Pair<Long, Long>>
    ): Boolean {
        if (body == null) return false
        val file = File(filePath)
        try {
            if (file.exists()) {
                file.delete()
            }
        } catch (e: IOException) {
            Logger.d(TAG, e.toString())
            return false
        }

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            val fileReader = ByteArray(4096)
            // contentLength is -1 when the length is unknown, so every progress pair then carries
            // -1 as its total.
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0

            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)
            // Sends (0, size) first, so a receiver learns the total before any bytes arrive.
            progressChannel.send(Pair(fileSizeDownloaded, fileSize))

            run {
                while (true) {
                    // Each read returns up to 4096 bytes and -1 at end of stream. For a 10000-byte
                    // body the counts sent are 0, 4096, 8192 and 10000.
                    val read = inputStream!!.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read.toLong()
                    progressChannel.send(Pair(fileSizeDownloaded, fileSize))
                }
            }

            outputStream.flush()
            // (100, 100) marks a finished download
            progressChannel.send(Pair(100L, 100L))
            progressChannel.close()
            return true
        } catch (e: IOException) {
            Logger.d(TAG, e.toString())
            // (-1, -1) marks a failed download
            progressChannel.send(Pair(-1L, -1L))
            progressChannel.close()
            return false
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    Logger.d(TAG, e.toString())
                    return false
                }

            }

            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    Logger.d(TAG, e.toString())
                    return false
                }

            }
        }
    }

    suspend fun downloadApp(
            url: String,
            filePath: String
    ): Channel<Pair<Long, Long>> {
        val uri = URI(url)
        val service = serviceGen(uri.scheme + "://" + uri.authority, ObServer::class.java)
        val channel = Channel<Pair<Long, Long>>()
        val body = service.httpGet(url)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                writeToDisk(
                        filePath,
                        body,
                        channel
                )
            } catch (e: Exception) {
                Logger.e(TAG, "$e")
            }
        }

        return channel
    }

    /**
     * Returns the reply text, or null after logging if parsing the URI or making the request
     * throws.
     */
    suspend fun refreshVersion(url: String, data: String): String? {
        try{
            val uri = URI(url)
            val service =
                    serviceGen(uri.scheme + "://" + uri.authority, ObServer::class.java)
            return service.jsonPostReturnString(url, data)
        }catch (e:Exception){
            Logger.d(TAG, "$e---------url:$url")
            return null
        }
    }

    val TAG = "VersionRepo"
}
