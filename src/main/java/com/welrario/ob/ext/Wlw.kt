/*
 * Null-tolerant helpers for string comparison, map lookup, deque trimming and conversions that
 * fall back to defaults.
 */
package com.welrario.ob.ext

import java.util.Deque

/**
 * 安全比较字符串值是否相等
 */
fun String?.isNotNullEquals(str: String?): Boolean {
    // Two nulls count as not equal here.
    return this != null && str != null && this == str
}

/**
 * 安全比较字符串值是否不相等
 */
fun String?.isNotEquals(str: String?): Boolean {
    // Exact negation of isNotNullEquals, so any null gives true.
    return this == null || str == null || this != str
}

fun <T, M> getSafe(map: HashMap<T, M>, key: T): M? {
    return if (map.containsKey(key)) {
        return map[key]
    } else null
}

fun <T> Deque<T>.removeAllAfterIndex(index: Int) {
    // Keeps elements 0..index, for example size 5 and index 2 removes two from the end, leaving
    // three.
    if (this.size > index) {
        while (index != this.size-1) {
            removeLast()
        }
    }
}

fun <T> T.toSafeString(default: String = ""): String {
    return this?.toString() ?: default
}

fun String?.toSafeInt():Int {
    return this?.toIntOrNull() ?: 0
}

fun Long?.toSafeLong():Long {
    return this ?: 0L
}
