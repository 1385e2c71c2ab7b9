/*
 * Holds static device values. duid, IP, language and total memory are set by callers, and screen
 * size defaults to 1280 by 800. The values taken from Build are read once, when the companion
 * initializes, and cannot be changed.
 */
package com.welrario.ob.conf

import android.os.Build

class DeviceInfo {
    companion object {

        var duid: String = ""
            get() {
                return field
            }
            set(value) {
                field = value
            }

        /**
         * Stays at this default until a caller assigns the measured width; the same holds for
         * screenHeight.
         */
        var screenWidth = 1280
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var screenHeight = 800
            get() {
                return field
            }
            set(value) {
                field = value
            }

        //android 系統版本
        val systemVersion = Build.VERSION.SDK_INT
        val hardware = Build.HARDWARE
        val brand = Build.BRAND
        /**
         * Takes the first entry of SUPPORTED_ABIS, which the platform lists in order of
         * preference.
         */
        val cpu = Build.SUPPORTED_ABIS[0]


        var ip: String? = null
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var language: String? = null
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var totalMemory: Long = 0
            get() {
                return field
            }
            set(value) {
                field = value
            }

        /**
         * A compile-time constant, so its value is inlined wherever it is used.
         */
        const val LOW_MEMORY_THRESHOLD: Long = 600
    }
}
