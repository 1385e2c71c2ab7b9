/*
 * Hosts a full-screen OBWebView and routes keys, back presses and network events to it. The web
 * view is created lazily and handed to an OBEventManager at that moment. The manager's callbacks
 * step back in history and, once none is left, finish or show the exit dialog. onCreate reads the
 * URL and options from the intent extras, then posts initWebView, which adds the view, ties the
 * loading image to progress and loads the URL. EventBus network events toggle isDisconnected,
 * which stops new page loads, and reload on reconnect; onDestroy tears the view down and
 * unregisters.
 */
package com.welrario.ob.aty

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.welrario.metaxplay.BuildConfig
import com.welrario.metaxplay.R
import com.welrario.ob.conf.OBIntent_Keys
import com.welrario.ob.conf.OBWeb
import com.welrario.ob.eventbus.EventHomeKey
import com.welrario.ob.eventbus.EventNetWork
import com.welrario.ob.eventbus.NetWorkState
import com.welrario.ob.utils.MultiLanguageHelper
import com.welrario.ob.utils.ToastUtil
import com.welrario.ob.utils.UrlTools
import com.welrario.ob.view.dialog.DisconnectedDialog
import com.welrario.ob.view.dialog.ExitDialogFragment
import com.welrario.ob.view.dialog.LoadingManager
import com.welrario.ob.view.mouse_v2.OBEventManager
import com.welrario.ob.view.wv.OBWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class OBWebAty : OBBaseAty() {

    var loadingType: Int = 0
    var url = ""
    /**
     * Lazy, so the body runs on first access after construction; by then eventManager, declared
     * below, is already initialized for the also block.
     */
    private val webViewHolder = lazy {
        OBWebView(this).also {
            eventManager.webView = it
        }
    }
    val webView get() = webViewHolder.value

    /**
     * Set from EventHomeKey only in the exact OBWebAty class; read and cleared in onPause.
     */
    private var isMetax2Home = false
    private var isSinglePageActivity = false
    private val eventManager = OBEventManager().apply {
        on404WebPageBackPressed = {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
        onExitApp = {

            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                ExitDialogFragment().show(supportFragmentManager, "exit")
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, ahead of the density scaling done there.
        MultiLanguageHelper.testLanguage(this)
        super.onCreate(savedInstanceState)
        setContentView()
        url = readExtraParam()

        // Posting defers web view setup to a later main-loop message, after onCreate has returned.
        Handler().post {
            initWebView()
        }
        EventBus.getDefault().register(this)
    }

    /**
     * Open so subclasses can supply another layout; the default addWebView and initWebView look up
     * R.id.webView_parent and R.id.loadingImage in it.
     */
    open fun setContentView() {
        setContentView(R.layout.aty_obweb)
    }

    /**
     * The view is attached before initView and loadUrl, and the progress hook is set before
     * loading starts.
     */
    open fun initWebView() {
        addWebView()

        val imageView = findViewById<AppCompatImageView>(R.id.loadingImage)
        initLoading(imageView)
        webView.initView()
        webView.loadUrl(url)
        setPageLoadListener()
    }

    fun setPageLoadListener() {
        // Once a page is visible and is404Url is 0, any attached error view is removed; a page
        // start while disconnected is stopped at once.
        webView.setOnPageLoadListener { page, url, pageState ->
            if (pageState == OBWebView.PageState.CommitVisible && webView.is404Url == 0) {
                webView.errorView?.parent?.let {
                    webView.removeView(webView.errorView)
                }
            }

            if (pageState == OBWebView.PageState.start) {
                if (isDisconnected) {
                    webView.stopLoading()
                }
            }
        }
    }

    /**
     * addWebView
     */
    open fun addWebView() {
        webView.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        val layout = findViewById<FrameLayout>(R.id.webView_parent)
        layout.addView(webView)
    }

    /***
     * init loading
     */
    fun initLoading(loadingImage: ImageView) {

        // Shows the image only mid-load away from home pages: progress 50 on an ordinary URL shows
        // it, while 0, 100 or any home URL hides it.
        webView.onProgressChange = { newProgress ->
            if (newProgress in 1..99 && !UrlTools.isHomeUrl(webView.url) && !webView.isHome) {
                LoadingManager.showImageView(loadingImage)

            } else {
                LoadingManager.dismissImageView(loadingImage)
            }

        }

    }

    /**
     * Missing extras leave the URL empty and loadingType 0; a missing URL string also becomes
     * empty.
     */
    private fun readExtraParam(): String {

        val extras = intent.extras
        var url = ""
        if (extras != null) {
            loadingType = extras.getInt(OBWeb.LOADING_TYPE.name)
            isSinglePageActivity = extras.getBoolean(OBIntent_Keys.isSinglePageActivity)

            url = extras.getString(OBWeb.URL.name) ?: ""

        }
        return url
    }

    /**
     * On reconnection the dialog closes and the page reloads; on disconnect only the flag and
     * dialog change, leaving the current page in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerMessage(msg: EventNetWork) {
        msg.state.let {
            when (it) {
                NetWorkState.OK -> {
                    DisconnectedDialog.dismiss(this)
                    ToastUtil.showRes(R.string.network_restore_connection)
                    isDisconnected = false

                    webView.reload()

                }
                NetWorkState.DisConnect -> {
                    isDisconnected = true
                    DisconnectedDialog.show(this)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerMessage(msg: EventHomeKey) {
        // Exact class check: subclasses ignore home-key events, so only plain OBWebAty finishes on
        // pause after one.
        if (this.javaClass == OBWebAty::class.java) {
            isMetax2Home = msg.isHomeKey
        }
    }


    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A non-null event counts as handled unless the manager's access or dispatch throws, in
        // which case the default dispatch runs, as it also does for a null event.
        var handleAll = if (event != null) {
            try {
                eventManager.webView.isHome
                eventManager.dispatchKeyEvent(event)
                true
            } catch (ex: Exception) {
                false

            }

        } else false
        return if (handleAll) {
            handleAll
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun onBackPressed() {
        // Back first hides a showing scroll cursor, then steps back in history, and only with no
        // history left releases the mouse and finishes.
        if (webView.obMouseManger?.isPageScrollCursorShowing == true) {
            webView.obMouseManger?.clearMouse()
            return
        } else if (webView.canGoBack()) {
            webView.goBack()
        } else {
            webView.releaseMouse()
            finish()
        }
    }

    override fun onPause() {
        super.onPause()

        // A home-key event received while open makes the plain activity finish when paused; the
        // flag is reset on every pause either way.
        if (this.javaClass == OBWebAty::class.java) {
            if (isMetax2Home) {
                finish()
            }
            isMetax2Home = false
        }

        // Only the Amazon build flavor reloads the page on each pause.
        if (BuildConfig.FLAVOR == "Amazon") {
            webView.reload()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        releaseWebview()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stops and clears the view before destroying it, then detaches it from its parent; calling
     * this creates the web view if it was never accessed.
     */
    private fun releaseWebview() {
        webView.apply {
            stopLoading()
            releaseMouse()
            removeAllViews()
            clearHistory()
            destroy()
            (webView.parent as ViewGroup?)?.also {
                it.removeView(webView)
            }
        }
    }
}
