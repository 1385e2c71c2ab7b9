/*
 * Application entry point that logs a boot event, then on a background coroutine fills the shared
 * DeviceInfo and AppInfo holders, reports the install referrer and first activation, and registers
 * home-key and network listeners. Those listeners turn system broadcasts and connectivity
 * callbacks into EventBus posts (EventHomeKey, EventNetWork) for other components to subscribe to.
 * The Chrome version is parsed from the WebView user agent stored by initAppInfo, so that step
 * must run first. The process-wide instance is published in the companion object during onCreate.
 */
package com.welrario.mp

import android.app.ActivityManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebSettings

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.welrario.metaxplay.BuildConfig
import com.welrario.mp.dr.EventManager
import com.welrario.mp.dr.MPEvents
import com.welrario.mp.dr.MPInfoTools
import com.welrario.ob.cache.MMCache
import com.welrario.ob.conf.AppInfo
import com.welrario.ob.conf.DeviceInfo
import com.welrario.ob.eventbus.EventHomeKey
import com.welrario.ob.eventbus.EventNetWork
import com.welrario.ob.eventbus.NetWorkState
import com.welrario.ob.ext.toSafeString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import java.util.HashMap
import java.util.Locale

class MyApplication : Application() {

    /**
     * Created only inside the onCreate coroutine, so it may still be uninitialized when
     * onTerminate runs; that is why onTerminate checks isInitialized.
     */
    private lateinit var homeKeyPress: BroadcastReceiver

    override fun onCreate() {
        super.onCreate()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        // Kotlin's toString on a null duid yields "null", so the event always carries a string.
        bundle.putString("duid", DeviceInfo.duid.toString())
        firebaseAnalytics.logEvent("mp_boot", bundle)
        // Set before the coroutine starts, so code running in it can already use
        // MyApplication.instance.
        instance = this
        var firstBoot:Boolean
        // Runs on the IO dispatcher, off the main thread. The order matters: app info must be
        // filled before anything reads AppInfo.chromeVersion, and the listeners are registered
        // last.
        CoroutineScope(Dispatchers.IO).launch {
            // Read at the start of the coroutine, so a null or empty duid at that moment counts as
            // the first boot and triggers the activation events below.
            firstBoot = DeviceInfo.duid.isNullOrEmpty()

            initDeviceInfo()
            initAppInfo()
            // Referrer lookup runs only when the build flag is set and MMCache.bootType equals 1.
            if (BuildConfig.HAS_INSTALL_REFFERER && MMCache.bootType == 1) {
                getInstallReferrer()
            }
            MPInfoTools.initEventInfo(applicationContext)
            if (firstBoot) {
                FirebaseAnalytics.getInstance(baseContext).logEvent("mp_app_Activation", Bundle())
                EventManager.onEvent(baseContext, MPEvents.App_Activation)
            }

            //初始化事件监听
            addHomekeyPressListener()
            addNetworkChangeListener()
        }
    }
    private fun initDeviceInfo() {
        DeviceInfo.ip = getLocalIpAddress()
        DeviceInfo.totalMemory = getTotalMemory(this)
        DeviceInfo.language = Locale.getDefault().language
    }
    fun getTotalMemory(context: Context): Long {
        val mi = ActivityManager.MemoryInfo()
        // getMemoryInfo fills mi in place; the !! throws if the service is unavailable. totalMem
        // is in bytes.
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager?
        activityManager!!.getMemoryInfo(mi)
        return mi.totalMem
    }

    //监听Home键
    private fun addHomekeyPressListener(){
        homeKeyPress = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The system sends this action when dialogs should close; the "reason" extra tells
                // which key or gesture caused it.
                if (intent != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
                    val reason = intent.getStringExtra("reason")
                    // True only when the reason is exactly "homekey"; any other reason, or none,
                    // still posts an event, but with false.
                    val ob = EventHomeKey("homekey" == reason)
                    EventBus.getDefault().post(ob)
                }
            }
        }
        registerReceiver(homeKeyPress, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }
    //网络监听
    private fun addNetworkChangeListener(){
        val connManager : ConnectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Records the current network once before the callback is registered, so state is known
        // even if onAvailable never fires.
        MPInfoTools.getCurrentNetWork(connManager)

        val builder  = NetworkRequest.Builder()
        connManager.registerNetworkCallback(
            builder.build(),
            object : ConnectivityManager.NetworkCallback(){
                // Lets the first onAvailable, which can arrive right after registration for an
                // already connected network, refresh state without posting OK; only later
                // reconnections post it.
                var isFirstBoot : Boolean = true
                override fun onLost(network: Network) {
                    super.onLost(network)
                    // Every lost network posts DisConnect, with no check of whether another
                    // network is still up.
                    val ob = EventNetWork(NetWorkState.DisConnect, "error")
                    EventBus.getDefault().post(ob)
                }

                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    MPInfoTools.getCurrentNetWork(connManager)
                    if (!isFirstBoot) {
                        val ob = EventNetWork(NetWorkState.OK, "ok")
                        EventBus.getDefault().post(ob)
                    }
                    isFirstBoot = false
                }
            }
        )
    }

    override fun onTerminate() {
        super.onTerminate()
        if (::homeKeyPress.isInitialized) unregisterReceiver(homeKeyPress)
    }

    private fun initAppInfo() {
        try {

            // Stores the default WebView user agent with "mobile" removed in three casings. A
            // failure here is caught and printed, so the steps after it still run.
            val userAgent: String = WebSettings.getDefaultUserAgent(this).toSafeString()
            AppInfo.webViewUA =
                userAgent.replace("mobile", "").replace("MOBILE", "").replace("Mobile", "")

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Must follow the user-agent step, because getChromeVersionName parses AppInfo.webViewUA.
        AppInfo.chromeVersion = getChromeVersionName()
        AppInfo.versionName = AppInfo.appVersion
    }

    private fun getChromeVersionName(): String? {
        // Cached result; since only a non-null value is returned early, a failed parse is retried
        // on the next call.
        if (AppInfo.chromeVersion != null) {
            return AppInfo.chromeVersion
        }
        var chromeVersion: String? = null
        if (!TextUtils.isEmpty(AppInfo.webViewUA)) {
            val CHROME = "Chrome/"
            val start = AppInfo.webViewUA!!.indexOf(CHROME)
            if (start != -1) {
                val substring =
                    AppInfo.webViewUA!!.subSequence(start + CHROME.length, AppInfo.webViewUA!!.length)
                val end = substring.indexOf(" ")
                // If no space follows the version, the result stays null.
                if (end != -1) {
                    chromeVersion = substring.subSequence(0, end).toString()
                }
            }
        }
        AppInfo.chromeVersion = chromeVersion
        return chromeVersion
    }

    fun getInstallReferrer() {
        // The listener fires asynchronously after startConnection; all event logging happens in
        // that callback.
        val referrerClient = InstallReferrerClient.newBuilder(baseContext).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                try {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            val response: ReferrerDetails = referrerClient.installReferrer
                            val referrerUrl: String = response.installReferrer
                            val referrerClickTime: Long = response.referrerClickTimestampSeconds
                            val appInstallTime: Long = response.installBeginTimestampSeconds
                            val instantExperienceLaunched: Boolean = response.googlePlayInstantParam

                            // Example: "utm_source=google-play&utm_medium=organic" becomes
                            // {utm_source: google_play, utm_medium: organic}. Pieces without "="
                            // are dropped, and for "a=b=c" only "b" is kept as the value.
                            val referrerUrlArr = referrerUrl.split("&")
                            val referrerMap: MutableMap<String, String> =  HashMap<String,String>()
                            for (param in referrerUrlArr){
                                val keyValue = param.split("=")
                                if (keyValue.size>1)
                                    referrerMap.put( keyValue[0].replace("-", "_"),keyValue[1].replace("-", "_"))
                            }

                            val pDetails = Bundle()
                            pDetails.putLong("ob_referrerClickTime", referrerClickTime)
                            pDetails.putBoolean("ob_instantExperienceLaunched", instantExperienceLaunched)
                            pDetails.putLong("ob_appInstallTime", appInstallTime)
                            for (entry in referrerMap.entries){
                                // Each referrer key gets the "ob_" prefix, matching the fixed keys
                                // above.
                                pDetails.putString("ob_"+entry.key,entry.value)
                            }

                            // Only log the pDetails after you've sent all the pDetails
                            FirebaseAnalytics.getInstance(baseContext).logEvent("InstallReferrer", pDetails)

                            referrerClient.endConnection()
                        }
                        // This case and the next log the same event name, with only a responseCode
                        // string in place of the details; other response codes log nothing.
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            val pDetails = Bundle()
                            pDetails.putString("responseCode", "FEATURE_NOT_SUPPORTED")
                            FirebaseAnalytics.getInstance(baseContext).logEvent("InstallReferrer", pDetails)
                            referrerClient.endConnection()
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            val pDetails = Bundle()
                            pDetails.putString("responseCode", "SERVICE_UNAVAILABLE")
                            FirebaseAnalytics.getInstance(baseContext).logEvent("InstallReferrer", pDetails)
                            referrerClient.endConnection()
                        }
                    }
                }catch (e : java.lang.Exception){
                    e.printStackTrace()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {

            }
        })
    }

    fun getLocalIpAddress(): String? {
        return null
    }


    companion object {
        /**
         * Access before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }
}
