/*
 * Runs the main web tab screen. On creation it loads cached state and decides whether to fetch the
 * app policy and GDPR data. It then plays a timed splash fade and loads either a deep-link target
 * or the home URL into the inherited web view. Deep links from the launch intent and from
 * onNewIntent both go through openExtraIntent, which turns them into a URL and logs where the open
 * came from. Shared flags link the callbacks: isAfterGDPRShown and isGDPRReturned release the
 * polling upgrade check, isResume gates the delayed announcement, and tabFocusParam carries a tab
 * id from deep-link metadata into showHome.
 */
package com.welrario.ob.aty

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welrario.metaxplay.BuildConfig
import com.welrario.metaxplay.R
import com.welrario.mp.aty.MPGDPRAty
import com.welrario.mp.data.MPGDPR
import com.welrario.mp.dr.EventManager
import com.welrario.mp.dr.MPEvents
import com.welrario.mp.http.MPApi
import com.welrario.mp.http.data.AppPolicy
import com.welrario.ob.cache.MMCache
import com.welrario.ob.conf.AppInfo
import com.welrario.ob.conf.DeviceInfo
import com.welrario.ob.conf.OBPageType
import com.welrario.ob.conf.OBWeb
import com.welrario.ob.ext.toSafeString
import com.welrario.ob.recommend.model.TvMediaMetadata
import com.welrario.ob.recommend.model.TvMediaMetadataRepository
import com.welrario.ob.recommend.util.TvLauncherUtils
import com.welrario.ob.upgrade.UpgradeBuilder
import com.welrario.ob.upgrade.UpgradeHelper
import com.welrario.ob.utils.AESTools
import com.welrario.ob.utils.GsonUtil
import com.welrario.ob.utils.LinkInfoItem
import com.welrario.ob.utils.UrlTools
import com.welrario.ob.view.dialog.AnnouncementDialogFragment
import com.welrario.ob.view.wv.OBActivityViewModel
import java.nio.charset.Charset

class OBWebTabAty : OBWebAty() {
    private var isNeedHistory = true
    private var isHomePage = true
    /**
     * When true, a back press removes the top child of webView_parent instead of only refreshing
     * the mouse.
     */
    private var isTabBarShowing: Boolean = false

    /**
     * Set once the GDPR step is settled, whether or not the GDPR screen was opened; onResume reads
     * it to schedule the announcement and tryStartUpgradeAction reads it to start the upgrade
     * check.
     */
    var isAfterGDPRShown = false
    /**
     * Stays true until the delayed runnable fires while the activity is resumed, so a pause in
     * between makes the next onResume reschedule it.
     */
    private var isDelayShowAnnouncementDialog = false
    /**
     * Boot time in milliseconds; a policy response arriving 20000 ms or more after it never opens
     * the GDPR screen.
     */
    private var bootTime: Long = 0
    /**
     * When true, a code-1 policy response only refreshes the cached GDPR data and leaves the GDPR
     * flags untouched.
     */
    private var isJustNeedGDPRData = false
    /**
     * Makes startUpgradeAction configure and run the upgrade check at most once per activity
     * instance.
     */
    private var isFirstUpgradePolicy = true
    /**
     * Set when the policy request returns code 2, which also releases the upgrade polling.
     */
    private var isGDPRReturned = false
    /**
     * Created in showSplashView; if the thread has no looper it stays null and every handle?.post
     * call is skipped.
     */
    private var handle: Handler? = null
    /**
     * Set by the splash timer after 1000 ms; showWebView does nothing before that.
     */
    var isTimeOver = false
    var isResume = false
    /**
     * Suffix such as "&tab_id=3", appended once to the home URL by showHome and then cleared.
     */
    var tabFocusParam: String? = null

    private val viewModel: OBActivityViewModel by lazy {
        ViewModelProvider(this).get(OBActivityViewModel::class.java)
    }

    /**
     * Fades the splash image in over 300 ms, holds it for 2000 ms, fades it out over 300 ms, then
     * hides splash_parent so the web view underneath shows.
     */
    private fun showWebView(type: Int) {
        if (!isTimeOver) return
        val fadeOut: Animation = AlphaAnimation(1f, 0f)
        fadeOut.duration = 300
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                findViewById<LinearLayout>(R.id.splash_parent).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        val fadeIn: Animation = AlphaAnimation(0f, 1f)
        fadeIn.duration = 300
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                findViewById<ImageView>(R.id.splash).visibility = View.VISIBLE
                // The hold and fade-out are posted through handle, so with a null handle the
                // splash stays on screen.
                handle?.postDelayed({
                    findViewById<ImageView>(R.id.splash).startAnimation(fadeOut)
                }, 2000)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        findViewById<ImageView>(R.id.splash).startAnimation(fadeIn)
    }

    /**
     * Shows only when the build flag allows it and the cache says it has not been shown yet.
     */
    private fun showAnnouncementDialog() {
        if (BuildConfig.SHOW_ANNOUNCEMENT_DIALOG && !MMCache.announcementDialogHasShow) {
            AnnouncementDialogFragment.show(this)
        }
    }

    /**
     * The web view becomes the first child of webView_parent, which onBackPressed treats as the
     * base layer it never removes.
     */
    override fun addWebView() {
        webView.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        findViewById<FrameLayout>(R.id.webView_parent).addView(webView)
    }

    override fun onResume() {
        super.onResume()

        EventManager.onEvent(this.baseContext, MPEvents.App_Boot)

        if (!isResume) {
            // Posted so it runs after this callback returns; isResume is cleared in onPause, so
            // this fires again on every resume after a pause.
            handle?.post {
                EventManager.sendLocalOBEvent(this.baseContext)
            }
        }

        isResume = true

        // A pending show is rescheduled; otherwise the first show is scheduled once the GDPR step
        // has settled.
        if (isDelayShowAnnouncementDialog) {
            delayShowAnnouncementDialog()
        } else {
            if (isAfterGDPRShown) {
                isDelayShowAnnouncementDialog = true
                delayShowAnnouncementDialog()
            }
        }
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("duid", DeviceInfo.duid.toString())
        mFirebaseAnalytics.logEvent("onResume", bundle)

        webView.requestFocus()
    }

    /**
     * Waits 3000 ms and shows the dialog only if the activity is still resumed; otherwise the
     * pending flag stays set for the next onResume.
     */
    private fun delayShowAnnouncementDialog() {
        if (Looper.myLooper() != null) {
            Handler(Looper.myLooper()!!).postDelayed({
                if (isResume) {
                    isDelayShowAnnouncementDialog = false
                    showAnnouncementDialog()
                }
            }, 3000)
        }
    }

    override fun initWebView() {
        addWebView()
        val imageView = findViewById<AppCompatImageView>(R.id.loadingImage)
        initLoading(imageView)
        webView.initView()
        // Keeps isHomePage in step with the page type the web view reports.
        webView.pageTypeChangeListener = {
            isHomePage = it == OBPageType.Home
        }
        setPageLoadListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first: it loads MMCache, which the policy logic and the view model setup read.
        onAppBoot()

        // Also creates handle, which tryStartUpgradeAction below posts through.
        showSplashView()

        val result = intent?.dataString?.let { intentData ->
            openExtraIntent(intentData)
        }

        // A null result or one of five characters or fewer counts as no deep link, so home loads
        // instead; for example a metax link with an empty host yields "" and falls back to home.
        if (result != null && result.length > 5) {
            webView.loadUrl(result)
        } else {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("duid", DeviceInfo.duid.toString())
            bundle.putString("from", "app_cold")
            bundle.putString("url", UrlTools.url_Home)

            mFirebaseAnalytics.logEvent("mt_open_from", bundle)
            showHome()
        }

        viewModel.initMMCache()
        viewModel.getRecommendation()

        // Every flavor except "Google" runs the upgrade check.
        if (BuildConfig.FLAVOR != "Google") {
            tryStartUpgradeAction()
        }
    }

    private fun showSplashView() {
        if (Looper.myLooper() != null) {
            handle = Handler(Looper.myLooper()!!)
            handle!!.postDelayed(Runnable {
                isTimeOver = true
                showWebView(0)
            }, 1000)
        }
    }

    /**
     * The GDPR countdown drops by one per boot. Example: countdown 1 becomes 0, so the policy is
     * fully refreshed. Countdown 5 becomes 4, so no refresh: if the cached policy lacks cookie
     * HTML, only the data is fetched; otherwise the cached state decides whether the GDPR screen
     * opens. With no cached gdprState, isNeedRefresh stays true.
     */
    private fun onAppBoot() {
        MMCache.loadData(this.baseContext)
        EventManager.onEvent(this.baseContext, MPEvents.App_Launch)
        bootTime = System.currentTimeMillis()

        var isNeedRefresh = true

        MMCache.gdprState?.let {
            it.expireTimeCountDown--
            isNeedRefresh = it.expireTimeCountDown < 1
        }

        // True when the cached policy has non-empty cookie policy HTML.
        val isCookiePolicy = MMCache.appPolicy?.cookies_policy_html.isNullOrEmpty().not()

        if (isNeedRefresh) {
            isJustNeedGDPRData = false
            requestAppPolicyNew()
        } else {
            if (!isCookiePolicy) {
                isJustNeedGDPRData = true
                requestAppPolicyNew()
            } else {
                MMCache.gdprState?.let {
                    if (it.isNeedShowGDPR()) {
                        isAfterGDPRShown = true
                        startActivity(Intent(baseContext, MPGDPRAty::class.java))
                    } else {
                        isAfterGDPRShown = true
                    }
                }
            }
        }
    }

    /**
     * Sends the cached GDPR versions and state, with lang defaulting to "-1" when there is no
     * state. A response code other than 1 or 2 sets neither GDPR flag, so the upgrade polling
     * keeps retrying.
     */
    private fun requestAppPolicyNew() {
        val lang = MMCache.gdprState?.getGdprState().toSafeString("-1")
        val ppv = MMCache.gdprState?.gdprVersion.toSafeString()
        val ev = MMCache.gdprState?.eventVersion.toSafeString()
        MPApi.getAppPolicyNew(
            DeviceInfo.duid,
            ev,
            ppv,
            "MP",
            AppInfo.appVersion,
            "android",
            AppInfo.projectName,
            AppInfo.projectTag,
            lang
        ) {
            val elapsed = (System.currentTimeMillis() - bootTime)
            if (it.code == 2) {
                // Restarts the countdown from the cached expireTime, or does nothing when no
                // gdprState is cached.
                MMCache.gdprState?.expireTimeCountDown = MMCache.gdprState?.expireTime ?: 0
                isGDPRReturned = true
            } else if (it.code == 1) {
                it.dataReal?.let { policy ->
                    saveGDPRData(policy)
                }
                // For example, a response 25000 ms after boot stores the data but leaves
                // isAfterGDPRShown false.
                if (isJustNeedGDPRData || elapsed >= 20000) {
                    return@getAppPolicyNew
                } else {
                    MMCache.gdprState?.let { gdpr ->
                        isAfterGDPRShown = true
                        if (gdpr.isNeedShowGDPR()) {
                            startActivity(Intent(baseContext, MPGDPRAty::class.java))
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces gdprState with a new MPGDPR built from the response, so the countdown restarts at
     * expire_time and the local consent fields take the server values.
     */
    private fun saveGDPRData(appPolicy: AppPolicy) {
        MMCache.appPolicy = appPolicy

        MMCache.gdprState = MPGDPR()
        MMCache.gdprState?.isOpenGDPR = appPolicy.switch_status
        MMCache.gdprState?.expireTime = appPolicy.expire_time
        MMCache.gdprState?.expireTimeCountDown = appPolicy.expire_time
        MMCache.gdprState?.gdprVersion = appPolicy.ppv
        MMCache.gdprState?.eventVersion = appPolicy.ev
        MMCache.gdprState?.isUserAgreeGDPR = appPolicy.us
    }

    override fun setContentView() {
        setContentView(R.layout.mp_home)
    }

    /**
     * Example: with tabFocusParam "&tab_id=3" this loads url_Home followed by "&tab_id=3", and the
     * suffix is then cleared so later loads use the plain home URL.
     */
    private fun showHome() {
        if (tabFocusParam != null) {
            webView.loadUrl(String.format("%s%s", UrlTools.url_Home, tabFocusParam))
            tabFocusParam = null
        } else {
            webView.loadUrl(UrlTools.url_Home)
        }

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("home_url", UrlTools.url_Home)
        bundle.putString("duid", DeviceInfo.duid.toString())
        mFirebaseAnalytics.logEvent("mp_show_home", bundle)
    }

    /**
     * Checks every 5000 ms through handle, with no retry limit, until either GDPR flag is set.
     */
    fun tryStartUpgradeAction() {
        handle?.postDelayed(Runnable {
            if (isAfterGDPRShown || isGDPRReturned) {
                startUpgradeAction()
            } else {
                tryStartUpgradeAction()
            }
        }, 5000)
    }

    fun startUpgradeAction() {
        if (!isFirstUpgradePolicy) return
        isFirstUpgradePolicy = false
        val build = UpgradeBuilder()
            .langBtnInstall(getString(R.string.Install))
            .langBtnUpdateNow(getString(R.string.Update))
            .langBtnExit(getString(R.string.exit))
            .isGooglePlay(BuildConfig.isOpenGooglePlay)
            .packageName(BuildConfig.APPLICATION_ID)
            .langBtnUpdateLater(getString(R.string.later_update))
            .langTitleUpdate(getString(R.string.update_))
            .langTitleGotNew(getString(R.string.New_version_is_available))
            .langTitleVersion(getString(R.string.upgrade_version))
            .langTitleSize(getString(R.string.upgrade_size))
        UpgradeHelper.init(build)
        UpgradeHelper.checkUpgrade(this)
    }

    /**
     * A visible page-scroll cursor takes the back press first. With the tab bar showing, the top
     * overlay is removed and the new top child gets focus; once only the web view is left, the tab
     * bar flag clears.
     */
    override fun onBackPressed() {
        webView.obMouseManger?.let {
            if (it.isPageScrollCursorShowing) {
                webView.obMouseManger?.clearMouse()
                return
            }
        }

        if (isTabBarShowing) {
            if (findViewById<FrameLayout>(R.id.webView_parent).childCount > 1) {
                findViewById<FrameLayout>(R.id.webView_parent).removeViewAt(
                    findViewById<FrameLayout>(R.id.webView_parent).childCount - 1
                )

                findViewById<FrameLayout>(R.id.webView_parent).children.last().let {
                    it.isFocusable = true
                    it.requestFocus()
                }
            }
            if (findViewById<FrameLayout>(R.id.webView_parent).childCount == 1) {
                isTabBarShowing = false
            }

            webView.obMouseManger?.setMouseVisiable(webView.isNeedMouse)
            return
        } else {
            // Outside the tab bar, back only refreshes mouse visibility.
            webView.obMouseManger?.setMouseVisiable(webView.isNeedMouse && !isTabBarShowing)
        }
    }

    /**
     * Input containing the TV launcher host becomes a JSON link array built from stored metadata;
     * any other input passes through unchanged, and readDeepLink only acts on text starting with
     * "[".
     */
    private fun formatDeeplinkJson(input: String): String? {
        return if (input.contains(TvLauncherUtils.hostName)) {
            getDeeplinkJsonByTvMedia(input)
        } else {
            input
        }
    }

    /**
     * A first path segment of "channel" gives null; otherwise the last segment is looked up as a
     * content id, with "" used when it is absent.
     */
    private fun getDeeplinkJsonByTvMedia(input: String): String? {
        val uri = Uri.parse(input)
        val contentId = uri?.lastPathSegment
        if (uri?.pathSegments?.firstOrNull().equals("channel")) {
            return null
        } else {
            val metadata = TvMediaMetadataRepository.findById(contentId ?: "")
            return if (metadata != null) {
                generateMetadataJson(metadata)
            } else {
                null
            }
        }
    }

    /**
     * Builds [{"url": intent_uri}, {"url": back_url}], leaving out the second entry when back_url
     * is empty. It also sets tabFocusParam from home_focus as a side effect, which showHome later
     * uses.
     */
    private fun generateMetadataJson(metadata: TvMediaMetadata): String {
        val backUrl = metadata.back_url
        val hostUrl = metadata.intent_uri
        var recommendUrlArray = JsonArray()

        val targetJsonObject = JsonObject()
        metadata.home_focus?.let {
            tabFocusParam = "&tab_id=${it}"
        }
        targetJsonObject.addProperty("url", hostUrl)
        recommendUrlArray.add(targetJsonObject)

        if (!backUrl.isNullOrEmpty()) {
            val backJsonObject = JsonObject()
            backJsonObject.addProperty("url", backUrl)
            recommendUrlArray.add(backJsonObject)
        }
        return recommendUrlArray.toString()
    }

    /**
     * Only the first two entries of the reversed array get intents; any others are ignored. With
     * [target, back], back goes to OBWebAty1 and target to OBWebAty2.
     */
    private fun readDeepLink(input: String): ArrayList<Intent> {
        val list = ArrayList<Intent>()

        if (input.startsWith("[")) {
            // the last link of the array opens in the first activity, the one before it in the second
            val activityNames = arrayOf("com.welrario.ob.aty.OBWebAty1", "com.welrario.ob.aty.OBWebAty2")
            GsonUtil.getArray(input, LinkInfoItem::class.java)?.reversed()?.forEachIndexed { index, item ->
                if (index < 2) {
                    val intent = Intent(activityNames[index])
                    intent.putExtra(OBWeb.URL.name, item.url)
                    list.add(intent)
                }
            }
        }

        return list
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        var isOpenFromDeeplink = false

        // Subclasses skip deep-link handling here and only log the hot open.
        if (javaClass == OBWebTabAty::class.java) {
            intent?.dataString?.let { dataString ->
                val tempUrl = openExtraIntent(dataString)
                // Any non-null URL marks this as a deep-link open, even one too short to load.
                tempUrl?.let {
                    if (tempUrl.length > 5) {
                        webView.loadUrl(tempUrl)
                    }
                    isOpenFromDeeplink = true
                }
            }
        }

        if (!isOpenFromDeeplink) {
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("duid", DeviceInfo.duid.toString())
            bundle.putString("from", "app_hot")
            bundle.putString("url", UrlTools.url_Home)
            mFirebaseAnalytics.logEvent("mt_open_from", bundle)
        }
    }

    /**
     * Handles three link formats and returns the target URL or null: an encrypted metax link, a
     * plain metax URI, or anything else read as a JSON link array. Every path logs the link type
     * and URL, both through EventManager and to Firebase, before returning.
     */
    private fun openExtraIntent(input: String): String? {
        val list = ArrayList<Intent>()
        var deepLinkType = ""
        var url: String? = null

        if (input.startsWith("metax://ec-")) {
            // encrypted link: Base64 payload after the prefix, AES-decrypted to the target url
            try {
                val charset = Charset.forName("utf-8")
                // The input starts with the full prefix, so index 1 always exists; it holds the
                // text up to any later repeat of the separator.
                val encodedPart = input.split("etax://ec-")[1]
                var decodeResult = Base64.decode(encodedPart.toByteArray(charset), Base64.DEFAULT)

                val aesTools = AESTools()
                // Decrypts with the fixed key and IV passed here; if decoding or decryption
                // throws, url stays null but the link type is still logged.
                val decryptResult = aesTools.decrypt(
                    decodeResult, "AES_KEY_PLACEHOLDER_32_BYTES_xxx",
                    "1234567890123456"
                )
                if (decryptResult != null) {
                    url = String(decryptResult, charset)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            deepLinkType = "recommendApi"
        } else if (input.startsWith("metax")) {
            try {
                val uri = Uri.parse(input)
                if (uri != null) {
                    deepLinkType = uri.path.toSafeString()
                    url = uri.host.toSafeString()
                }
            } catch (e: Exception) {
            }
        } else {
            val result = formatDeeplinkJson(input)
            result?.let { list.addAll(readDeepLink(it)) }

            if (list.size != 0) {
                // The last intent holds the first link of the original array, which is the target
                // URL when a back URL follows it.
                url = list.last().extras?.getString(OBWeb.URL.name).toSafeString()
            }
            deepLinkType = "old_deeplink"
        }

        var map = HashMap<String?, String?>()
        map["DeepLinkType"] = deepLinkType
        // The url key is left out when no URL was found.
        url?.let {
            map["url"] = it
        }

        val jsonObj = Gson().toJson(map)

        EventManager.onEvent(this.baseContext, MPEvents.DeepLinkType, jsonObj)
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("duid", DeviceInfo.duid.toString())
        bundle.putString("from", deepLinkType)
        bundle.putString("url", url)
        mFirebaseAnalytics.logEvent("mt_open_from", bundle)

        return url
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        EventManager.onEvent(this.baseContext, MPEvents.App_Finish)
        // Clearing isResume after this stops a pending delayed announcement from showing while the
        // activity is paused.
        viewModel.insertDB()
        isResume = false
    }
}
