/*
 * Gathers device, product and locale data into MMCache.eventInfo, the map that EventManager copies
 * into every uploaded event. initEventInfo fills most keys and also stores a JSON bundle of device
 * identifiers in AppInfo.id, which becomes app_instance_id. getCurrentNetWork writes only
 * network_type and is called separately, since initEventInfo never sets that key.
 */
package com.welrario.mp.dr

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.welrario.ob.cache.MMCache
import com.welrario.ob.conf.AppInfo
import com.welrario.ob.conf.DeviceInfo
import com.welrario.ob.ext.toSafeString
import java.net.NetworkInterface
import java.util.Calendar
import java.util.Locale

/**
 *
 * @desc : 数据收集工具类
 *
 */
object MPInfoTools {

    /**
     * 当前网络检查
     */
    fun getCurrentNetWork(manger: ConnectivityManager) {
        // netType stays empty if there is no active network, if no listed transport matches, or if
        // the older API throws.
        var netType: String = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities =
                manger.getNetworkCapabilities(manger.activeNetwork)
            if (networkCapabilities != null) {
                // Transports are checked in the order ethernet, cellular, wifi, wifi-aware, so a
                // network reporting both cellular and wifi is labelled CELLULAR.
                netType = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    "ETHERNET"
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    "CELLULAR"
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    "WIFI"
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                    "WIFI_AWARE"
                } else {
                    ""
                }
            }
        } else {
            try {
                //活动链接
                val info: NetworkInfo? = manger.activeNetworkInfo
                if (info != null && info.isConnected) {
                    // Below Q the value is the connection's subtype name rather than one of the
                    // labels above, so the kind of string differs across Android versions.
                    netType = info.subtypeName
                }
            } catch (ex: Exception) {
            }
        }
        MMCache.eventInfo["network_type"] = netType
    }


    /**
     * 收集信息
     */
    fun initEventInfo(ctx: Context) {
        // hInfo holds raw device identifiers, and its values may be null. A failed lookup leaves
        // its key out or empty instead of stopping the collection.
        val hInfo = HashMap<String, String?>()
        // 设备标识
        hInfo["ANDROID_ID"] = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
        hInfo["FINGERPRINT"] = Build.FINGERPRINT
        try {
            // getAdvertisingIdInfo is a blocking Play services call that throws on the main thread
            // or when Play services is unavailable. In either case GOOGLE_ADID is left out.
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx)
            hInfo["GOOGLE_ADID"] = advertisingIdInfo.id
        } catch (ex: Exception) {
        }
        //mac
        val stringBuffer = StringBuffer()
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val nextElement = networkInterfaces.nextElement()
                if (nextElement != null) {
                    // Interfaces without a hardware address, such as loopback, are skipped.
                    val hardwareAddress = nextElement.getHardwareAddress() ?: continue
                    // Each address is written as lowercase two-digit hex bytes joined by colons
                    // and followed by a comma, so bytes 0x0a and 0x1b become "0a:1b,". MAC
                    // therefore ends with a comma, or is empty when no address was found.
                    stringBuffer.append(hardwareAddress.joinToString(":") { "%02x".format(it) }).append(",")
                }
            }
        } catch (ex: Exception) {
        }
        hInfo["MAC"] = stringBuffer.toString()
        hInfo["BOARD"] = Build.BOARD
        hInfo["ua"] = AppInfo.webViewUA
        hInfo["version"] = "20230105"
        // The map is serialized with Gson, which by default omits null values, so missing
        // identifiers simply do not appear. The JSON is then stored as app_instance_id below.
        AppInfo.id = Gson().toJson(hInfo)


        MMCache.eventInfo.apply {
            // 通用信息
            put("duid", DeviceInfo.duid)
            put("message_version", "1.0")
            put("app_instance_id", AppInfo.id)
            put("os_type", "Android")
            put("os_version", Build.VERSION.RELEASE)

            // 硬件信息
            ctx.resources.displayMetrics.also {
                put("dpi", it.densityDpi.toString())
                put("height", it.heightPixels.toSafeString())
                put("width", it.widthPixels.toSafeString())
            }
            // device_type is set to "TV" on every device.
            put("device_type", "TV")
            put("ram", DeviceInfo.totalMemory.toSafeString())

            val mActivityManager =
                ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            mActivityManager?.let {
                try {
                    val mGLVersion = it.deviceConfigurationInfo
                    // reqGlEsVersion packs the major version into the upper 16 bits and the minor
                    // into the lower 16. It is stored as the raw integer, so OpenGL ES 3.2 is
                    // 0x30002 and is stored as "196610".
                    val openGLVersion = mGLVersion.reqGlEsVersion // 系统支持的opengl es的版本号
                    put("opengles_version", openGLVersion.toSafeString())
                } catch (e: Exception) {
                }
            }

            // The ABI list is stored as a JSON array string, for example
            // ["arm64-v8a","armeabi-v7a"].
            val deviceAbis = Gson().toJson(Build.SUPPORTED_ABIS)
            put("soc", deviceAbis)

            // 产品数据
            put("product_name", "MP")
            put("product_version", AppInfo.appVersion)
            put("project_name", AppInfo.projectName)
            put("project_tag", AppInfo.projectTag)
            put("channel_id", "")

            // Country, language and time zone take the defaults at the moment of this call, and
            // this class does not refresh them later.
            val locale = Locale.getDefault()
            put("country", locale.country)
            put("language", locale.language)
            put(
                "time_zone",
                Calendar.getInstance()
                    .timeZone.id
            )
        }

    }

}
