/*
 * Posts the device's upgrade parameters to UPGRADE_API/event and returns the reply as a raw
 * string, or null on failure. The UpgradeConfig fields plus the app's package name go out as one
 * JSON object. The service is built for the URL's scheme and host, and the full URL is passed to
 * the call.
 */
package com.welrario.ob.upgrade

import android.content.Context
import com.google.gson.Gson
import com.welrario.ob.upgrade.net.ObServer
import com.welrario.ob.upgrade.util.Logger
import com.welrario.ob.upgrade.util.UPGRADE_API
import com.welrario.upgrade.serviceGen
import java.net.URI

object WelrarioRequestApi {
    val TAG = "WelrarioRequestApi"

    suspend fun getEventFromWelrarioServiceSync(ctx: Context, params: UpgradeConfig): String? {
        val url = "$UPGRADE_API/event"
        // Gson drops null map values unless serializeNulls is set, so a null language is left out
        // of the JSON.
        val json = Gson().toJson(mapOf(
            "appId" to params.appId, "packageName" to ctx.packageName, "buildType" to params.buildType,
            "productVersion" to params.productVersion, "productName" to params.productName,
            "appSource" to params.appSource, "eventType" to params.eventType,
            "projectName" to params.projectName, "projectTag" to params.projectTag,
            "deviceType" to params.deviceType, "socVendor" to params.socVendor, "socModel" to params.socModel,
            "osVersion" to params.osVersion, "sdkVersion" to params.sdkVersion,
            "launchType" to params.launchType, "duid" to params.duid, "language" to params.language
        ))
        return try {
            val uri = URI(url)
            serviceGen(uri.scheme + "://" + uri.authority, ObServer::class.java).jsonPostReturnString(url, json)
        } catch (e: Exception) {
            Logger.d(TAG, "$e---------url:$url")
            null
        }
    }
}
