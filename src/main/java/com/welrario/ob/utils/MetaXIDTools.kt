package com.welrario.ob.utils

import android.content.Context
import com.welrario.ob.conf.DeviceInfo
import org.apache.commons.codec.binary.Hex
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.UUID

object MetaXIDTools {
    /**
     * 生成duid
     */
    fun generatorDuid(ctx: Context) {
        try {
            if (DeviceInfo.duid.isNullOrEmpty()) {
                "${ctx.externalCacheDir}/xxx".also {
                    val idFile = File(it)
                    if (DeviceInfo.duid.isNullOrEmpty()) {
                        idFile.takeIf { it.exists() }?.readLines()?.firstOrNull()?.let { line ->
                            DeviceInfo.duid = line
                        }
                    }
                    if(DeviceInfo.duid.isNullOrEmpty()) {
                        UUID.randomUUID().toString().uppercase().also {
                            // The stored id is the 32-digit MD5 hex of an uppercase random UUID,
                            // not the UUID itself.
                            DeviceInfo.duid = toHexString(it)
                            idFile.bufferedWriter().use { writer ->
                                writer.write(DeviceInfo.duid)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, and duid may stay empty.
            e.printStackTrace()
        }
    }

    /**
     * 返回id的md5十六进制字符串，id为空或出错时返回原id
     */
    fun toHexString(id: String): String {
        var result = id
        try {
            if (id.isNotEmpty()) {
                String(Hex.encodeHex(MessageDigest.getInstance("md5").digest(id.toByteArray(Charset.forName("utf-8"))))).also {
                    result = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
