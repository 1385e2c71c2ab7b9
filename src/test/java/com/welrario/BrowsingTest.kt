package com.welrario

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.webkit.WebViewProvider
import android.widget.TextView
import com.welrario.metaxplay.R
import com.welrario.ob.aty.OBWebTabAty
import com.welrario.ob.cache.MMCache
import com.welrario.ob.store.AppDatabase
import com.welrario.ob.store.entity.HistoryEntity
import com.welrario.ob.utils.UrlTools
import com.welrario.ob.view.wv.JavaScriptBridge
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BrowsingTest : AppTest() {
    private val server = System.getProperty("metax.server")
    private val page = "$server/news?metax_mode=focus"
    private lateinit var home: ActivityController<OBWebTabAty>
    private val web get() = home.get().webView
    private val client get() = shadowOf(web).webViewClient
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before fun launch() { MMCache.historyMap.clear(); home = launchHome() }

    @After fun close() { home.pause().stop().destroy() }

    private fun launchHome() = Robolectric.buildActivity(
        OBWebTabAty::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().also { shadowOf(Looper.getMainLooper()).idle() }

    /** the web view starts loading [url], as the WebView reports it */
    private fun open(url: String) { web.loadUrl(url); client.onPageStarted(web, url, null) }

    /** Chromium's provider sets the view's frame (onSizeChanged places the cursor) and returns its handler
     *  (onMouseClickEvent posts on it): Robolectric's stand-in provider does neither; as on a device here. */
    private fun layOut() {
        val stub = ReflectionHelpers.getField<WebViewProvider>(web, "mProvider")
        val views = proxy(stub.viewDelegate) { name, args -> if (name == "getHandler") args[0] else null }
        ReflectionHelpers.setField(web, "mProvider", proxy(stub) { name, _ -> if (name == "getViewDelegate") views else null })
        (web.parent as View).let { web.PrivateAccess().super_setFrame(0, 0, it.width, it.height) }
        looper.idle()
    }

    private inline fun <reified T> proxy(stub: T, crossinline own: (String, Array<Any?>) -> Any?) =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            own(m.name, args ?: arrayOf()) ?: m.invoke(stub, *(args ?: arrayOf()))
        } as T

    private fun press(code: Int, holdMs: Long = 0) {
        home.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        looper.idleFor(Duration.ofMillis(holdMs))
        home.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        looper.idle()
    }

    @Test
    fun dpadMovesTheCursorOnAMousePageScrollsAtTheBorderAndCenterClicksWhereItIs() {
        assertEquals(UrlTools.url_Home, shadowOf(web).lastLoadedUrl)
        open(UrlTools.url_Home)
        open("$server/video?metax_mode=mouse")
        layOut()
        val cursor = web.obMouseManger!!.mouse!!
        val (x0, y0) = cursor.mover.currentPosition.run { x to y }
        press(KeyEvent.KEYCODE_DPAD_RIGHT, holdMs = 300)
        val at = cursor.mover.currentPosition
        assertTrue("${at.x} > $x0", at.x > x0)
        assertEquals(y0, at.y)
        val touches = mutableListOf<Triple<Int, Float, Float>>()
        web.setOnTouchListener { _, e -> touches += Triple(e.action, e.x, e.y); true }
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        val (x, y) = at.x.toFloat() to at.y.toFloat()
        assertEquals(listOf(Triple(MotionEvent.ACTION_DOWN, x, y), Triple(MotionEvent.ACTION_UP, x, y)), touches)
        val scrolls = mutableListOf<Float>()
        web.setOnGenericMotionListener { _, e -> scrolls += e.getAxisValue(MotionEvent.AXIS_VSCROLL); true }
        press(KeyEvent.KEYCODE_DPAD_DOWN, holdMs = 2000)
        assertTrue(web.obMouseManger!!.isPageScrollCursorShowing)
        assertTrue(scrolls.isNotEmpty() && scrolls.all { it == -1f })
    }

    @Test
    fun mediaKeysPlayOrPauseThePageVideo() {
        val video = "javascript:document.getElementsByTagName('video')[0]"
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertEquals("$video.pause()", shadowOf(web).lastLoadedUrl)
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertEquals("$video.paused", shadowOf(web).lastEvaluatedJavascript)
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("true")
        assertEquals("$video.play()", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun backOnTheHomePageAsksToExitUnlessThePageTakesTheBackKey() {
        open(UrlTools.url_Home)
        val bridge = shadowOf(web).getJavascriptInterface("metax") as JavaScriptBridge
        bridge.requestBackKey(true)
        press(KeyEvent.KEYCODE_BACK)
        assertNull(home.get().supportFragmentManager.findFragmentByTag("exit"))
        bridge.requestBackKey(false)
        press(KeyEvent.KEYCODE_BACK)
        assertNotNull(home.get().supportFragmentManager.findFragmentByTag("exit"))
    }

    @Test
    fun hostLookupErrorShowsTheNetworkErrorViewAndRefreshReloads() {
        open(page)
        client.onReceivedError(web, request("$server/ad.js"), hostLookupError) // not the page: ignored
        assertNull(web.errorView!!.parent)
        client.onReceivedError(web, request(page), hostLookupError)
        val errorView = web.errorView!!
        assertSame(web, errorView.parent)
        assertEquals(home.get().getString(R.string.network_error_message), errorView.findViewById<TextView>(R.id.tv).text)
        val reloads = shadowOf(web).reloadInvocations
        errorView.findViewById<View>(R.id.refresh).performClick()
        assertEquals(reloads + 1, shadowOf(web).reloadInvocations)
        client.onPageStarted(web, page, null)
        client.onPageCommitVisible(web, page)
        assertNull(errorView.parent)
    }

    @Test
    fun backOnTheErrorPageGoesBackOncePerPress() {
        open(page)
        client.onReceivedError(web, request(page), hostLookupError)
        shadowOf(web).setCanGoBack(true)
        press(KeyEvent.KEYCODE_BACK)
        assertEquals(1, shadowOf(web).goBackInvocations)
    }

    @Test
    fun certificateErrorsAreRefusedUnlessTheUserAcceptsThemForAMetaxHost() {
        val answers = mutableListOf<String>()
        val handler = object : SslErrorHandler() {
            override fun proceed() { answers += "proceed" }
            override fun cancel() { answers += "cancel" }
        }
        val sslError = { url: String ->
            client.onReceivedSslError(web, handler, SslError(SslError.SSL_UNTRUSTED, SslCertificate("a", "b", Date(), Date()), url))
        }
        sslError("https://cdn.example.com/a.js") // not a metax host
        sslError("https://www.metaxplay.com/")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        sslError("https://www.metaxplay.com/") // asked again after a refusal
        ShadowDialog.getLatestDialog().cancel() // the back key
        looper.idle()
        sslError("https://www.metaxplay.com/")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        sslError("https://www.metaxplay.com/") // accepted: not asked again
        assertEquals(listOf("cancel", "cancel", "cancel", "proceed", "proceed"), answers)
        assertFalse(web.settings.allowUniversalAccessFromFileURLs) // nor may file pages read other origins
    }

    @Test
    fun loadingImageShowsWhileAPageOtherThanHomeLoads() {
        val image = home.get().findViewById<View>(R.id.loadingImage)
        val progress = { percent: Int -> shadowOf(web).webChromeClient.onProgressChanged(web, percent); image.visibility }
        open(page)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(progress(40), progress(100)))
        open(UrlTools.url_Home)
        assertEquals(View.GONE, progress(40))
    }

    @Test
    fun lostNetworkShowsTheDialogAndItsReturnDismissesItAndReloads() {
        val connectivity = shadowOf(home.get().getSystemService(ConnectivityManager::class.java))
        waitFor { connectivity.networkCallbacks.isNotEmpty() }
        val callbacks = connectivity.networkCallbacks.toList()
        val network = ShadowNetwork.newInstance(1)
        callbacks.forEach { it.onAvailable(network) } // as Android does when the callback is registered
        val reloads = shadowOf(web).reloadInvocations
        callbacks.forEach { it.onLost(network) }
        val dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
        callbacks.forEach { it.onAvailable(network) }
        looper.idle()
        assertFalse(dialog.isShowing)
        assertEquals(home.get().getString(R.string.network_restore_connection), ShadowToast.getTextOfLatestToast())
        assertEquals(reloads + 1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun historyWrittenOnPauseIsBackInTheCacheAfterARestart() {
        MMCache.historyMap["m1"] = HistoryEntity("m1")
        home.pause()
        val dao = AppDatabase.getInstance(home.get()).getHistoryDao()
        waitFor { runBlocking { dao.findAll() }.isNotEmpty() }
        home.stop().destroy()
        MMCache.historyMap.clear()
        home = launchHome()
        waitFor { "m1" in MMCache.historyMap }
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = url == page
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private val hostLookupError = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }
}
