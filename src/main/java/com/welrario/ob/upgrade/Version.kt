/*
 * Compares dotted version strings numerically, part by part, with missing parts counting as 0. For
 * example, "1.10" > "1.9" and "1.0" equals "1". A non-numeric part throws NumberFormatException.
 */
package com.welrario.ob.upgrade

class Version(private val version: String) : Comparable<Version> {
    override fun compareTo(other: Version): Int {
        val a = version.split(".")
        val b = other.version.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.toInt() ?: 0
            val y = b.getOrNull(i)?.toInt() ?: 0
            if (x != y) return if (x > y) 1 else -1
        }
        return 0
    }
}
