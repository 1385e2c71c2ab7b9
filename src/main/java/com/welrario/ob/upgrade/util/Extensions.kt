package com.welrario.ob.upgrade.util

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

// get value in a map
fun Map<*, *>?.getV(m:Any?, k:String):String? {
    if (m !is Map<*, *>) {
        return null
    }
    return m[k] as? String
}

fun Map<*, *>.getInt(m:Any?, k:String):Int? {
    if (m !is Map<*, *>) {
        return null
    }
    val v = m[k]
    // Gson reads JSON numbers inside a Map as Double, so fractions are truncated: 3.9 becomes 3.
    return if (v is Int || v is Double || v is Long) {
        (v as Number).toInt()
    }else {
        null
    }
}

fun String.md5(): String {
    val secret = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    val bigInt = BigInteger(1, secret)
    // BigInteger drops leading zeros, so a digest starting with byte 0x0A would give 31 digits;
    // padding restores 32.
    return bigInt.toString(16).padStart(32, '0')
}
fun File.clearDir() {
    // Only direct children are deleted; a non-empty subdirectory fails to delete and stays.
    if (!isDirectory) return
    val fList = this.listFiles()
    for (file in fList) {
        file.delete()
    }
}
