/*
 * Hosts web pages in a WebView, adds an on-screen mouse cursor driven by OBMouseManger, and
 * overlays an error view when the current page fails to load. Call initView once before use: it
 * inflates the error view, creates the mouse manager, applies settings, adds the JavaScript
 * bridges and then attaches both clients. Cursor movement becomes synthetic scroll and touch
 * events dispatched into this view. Load failures arrive through onPageError, which stores a code
 * in is404Url that showErrorView then reads to choose the hint text.
 */
package com.welrario.ob.view.wv

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.InputType
import android.util.AttributeSet
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.welrario.metaxplay.BuildConfig
import com.welrario.metaxplay.R
import com.welrario.ob.aty.OBBaseAty
import com.welrario.ob.aty.OBWebAty
import com.welrario.ob.conf.OBPageType
import com.welrario.ob.view.mouse_v2.OBMouseManger

import java.util.Stack

class OBWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )


    var isHome: Boolean = false

    var obMouseManger: OBMouseManger? = null

    /**
     * Set only by setControlType, and true only for the page types in needMousePageTypes.
     */
    var isNeedMouse = false

    /**
     * Error kind read by showErrorView: 1 is an HTTP error status, 2 is another WebView error, 3
     * is a connection or host lookup failure.
     */
    var is404Url: Int = 0

    enum class PageState {
        start, Loading, Finish, Error, Receive, CommitVisible,
    }

    /**
     * onReceivedTitle calls this with the page title in the url argument and PageState.Receive.
     */
    var pagerLoadListener: ((view: WebView?, url: String?, pageState: PageState) -> Unit)? = null

    var onProgressChange: ((current: Int) -> Unit)? = null

    var pageTypeChangeListener: ((type: OBPageType) -> Unit)? = null

    var history: Stack<String> = Stack()

    var errorView: View? = null
    var pageType: OBPageType = OBPageType.NONE

    private var needMousePageTypes = arrayOf(OBPageType.Mouse, OBPageType.MouseMove)


    var isRequestBackKey: Boolean = false

    /**
     * onPageError ignores any failure whose request URL string differs from this, so a failed
     * subresource does not bring up the error view.
     */
    var currentUrl: String? = null

    /**
     * The context is cast to OBBaseAty for both bridges, so this view must live in such an
     * activity or the cast throws. errorView is inflated before initErrorView, which returns early
     * without it.
     */
    fun initView() {
        if (errorView == null) {
            errorView = inflate(context, R.layout.mp_layout_tip_url_error, null)
        }
        setBackgroundColor(resources.getColor(R.color.background, null))
        initMouse()
        initSetting()
        initErrorView()
        addJavascriptInterface(JavaScriptBridge(this, context as OBBaseAty), "metax")
        if (BuildConfig.BUILD_TYPE == "debug") {
            addJavascriptInterface(TestJavaScript(this, context as OBBaseAty), "test")
        }
        initClient()
        initChromeClient()
        setOnFocusChangeListener { _, hasFocus -> }
    }

    /**
     * Full-size layout params make the overlay cover the whole page, and its refresh button
     * reloads.
     */
    private fun initErrorView() {
        val view = errorView ?: return
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        view.findViewById<Button>(R.id.refresh).setOnClickListener { onErrorViewClick() }

    }

    fun onErrorViewClick() {
        reload()
    }

    /**
     * When the cursor is pushed against the view border, the mover's callback turns that push into
     * a scroll of the page.
     */
    private fun initMouse() {
        if (obMouseManger == null) {
            obMouseManger = OBMouseManger(context)
        }
        obMouseManger?.mouse?.mover?.onMoveInBorder = { isVertical, xDirection, yDirection, distance ->
            sendMouseScrollEvent(isVertical, xDirection, yDirection, distance)
        }
    }

    /**
     * Builds a single-pointer mouse ACTION_SCROLL event, using xDirection and yDirection as the
     * pointer position and putting distance on one axis only. For example, isVertical true with
     * distance -1 gives VSCROLL -1 and HSCROLL 0.
     */
    private fun sendMouseScrollEvent(
        isVertical: Boolean, xDirection: Float, yDirection: Float, distance: Float
    ) {
        val now = SystemClock.uptimeMillis()
        val properties = MotionEvent.PointerProperties()
        val coords = MotionEvent.PointerCoords()
        properties.id = 0
        properties.toolType = MotionEvent.TOOL_TYPE_MOUSE
        coords.x = xDirection
        coords.y = yDirection
        if (isVertical) {
            coords.setAxisValue(MotionEvent.AXIS_VSCROLL, distance)
            coords.setAxisValue(MotionEvent.AXIS_HSCROLL, 0f)
        } else {
            coords.setAxisValue(MotionEvent.AXIS_VSCROLL, 0f)
            coords.setAxisValue(MotionEvent.AXIS_HSCROLL, distance)
        }
        // Scroll events go through dispatchGenericMotionEvent because they are generic motion
        // events, not touch events.
        dispatchGenericMotionEvent(
            MotionEvent.obtain(
                now,
                now,
                MotionEvent.ACTION_SCROLL,
                1,
                arrayOf(properties),
                arrayOf(coords),
                0,
                0,
                1f,
                1f,
                10,
                10,
                InputDevice.SOURCE_MOUSE,
                2
            )
        )
    }

    private fun initChromeClient() {
        webChromeClient = object : WebChromeClient() {
            // Returns a 1x1 ALPHA_8 bitmap, used as the poster image for videos.
            override fun getDefaultVideoPoster(): Bitmap? {
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                pagerLoadListener?.invoke(
                    view, title, PageState.Receive
                )
            }

            // Forwards the load progress as WebChromeClient reports it, from 0 to 100.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                onProgressChange?.invoke(newProgress)
            }
        }
    }

    private fun initClient() {
        webViewClient = OBWebViewClient(this)
    }

    /**
     * Opens OBWebAty with no extras; this does not touch the in-view overlay.
     */
    fun showErrorPage() {
        val intent = Intent(context, OBWebAty::class.java)
        context.startActivity(intent)
    }


    /**
     * Universal access from file URLs is turned off through reflection, and any exception is
     * swallowed so setup continues with the other settings.
     */
    private fun initSetting() {
        try {
            val method = settings::class.java.getMethod(
                "setAllowUniversalAccessFromFileURLs", Boolean::class.java
            )
            method?.invoke(settings, false)
        } catch (e: Exception) {

        }
        settings.apply {
            with(this) {
                javaScriptEnabled = true
                setSupportZoom(true)
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                databaseEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true
                displayZoomControls = false
                setNeedInitialFocus(true)
                mediaPlaybackRequiresUserGesture = false
                defaultTextEncodingName = "UTF-8"
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }
            // Removes "mobile" in three casings so sites see a desktop agent. For example, "...
            // Mobile Safari/537.36" becomes "...  Safari/537.36", leaving a double space.
            setUserAgentString(
                userAgentString
                    .replace("mobile", "")
                    .replace("MOBILE", "")
                    .replace("Mobile", "")
            )

        }
        settings.setSupportMultipleWindows(false)
    }

    /**
     * Keeps the connection from super but replaces the editor's inputType with class text and the
     * email-address variation. When outConnection is null, nothing is changed.
     */
    override fun onCreateInputConnection(outConnection: EditorInfo?): InputConnection? {
        var inputConnection = super.onCreateInputConnection(outConnection)
        outConnection?.apply {
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
        }
        return inputConnection
    }

    fun setOnPageLoadListener(callBack: (view: WebView?, url: String?, pageState: PageState) -> Unit) {
        pagerLoadListener = callBack
    }


    /**
     * The mouse is rebuilt, resized to the new width and height, and only then given its cursor,
     * so the cursor is set up for the current size.
     */
    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        obMouseManger?.initMouse()
        obMouseManger?.updateSize(w, h)
        obMouseManger?.initMouseCursor()
    }


    /**
     * Only cursor visibility changes here; the pageType field is left as it is.
     */
    fun setControlType(type: OBPageType) {
        isNeedMouse = type in needMousePageTypes
        obMouseManger?.setMouseVisiable(isNeedMouse)
    }

    /**
     * destroy runs last because the view must not be used afterwards; loading is stopped and
     * JavaScript disabled before history and child views are cleared.
     */
    fun onDestroy() {
        stopLoading()
        settings.javaScriptEnabled = false
        clearHistory()
        clearView()
        removeAllViews()
        destroy()
    }

    fun releaseMouse() {
        obMouseManger?.setMouseVisiable(false)
    }

    /**
     * Any attached overlay is removed first. A parent that remains after removeErrorView means
     * errorView sits in another container, so it is left alone. A code of 0 or any other unlisted
     * value keeps the current hint text.
     */
    fun showErrorView() {
        removeErrorView()
        val errorView = this.errorView ?: return
        with(errorView) {
            if (parent != null) {
                return
            }
            val hint = findViewById<TextView>(R.id.tv)
            when (is404Url) {
                1 -> {
                    hint.text = context.getText(R.string.server_connection_failed)
                }

                2 -> {
                    hint.text = context.getText(R.string.url_error)
                }

                3 // 网络异常
                -> {
                    hint.text = context.getText(R.string.network_error_message)
                }
            }
            addView(this)
        }
    }

    /**
     * Network errors set code 3 for ERROR_CONNECT or ERROR_HOST_LOOKUP, and code 2 for any other
     * error below ERROR_UNKNOWN. HTTP statuses set code 1 only in 400 to 599 and not 429. For
     * example, 404 and 503 show the overlay, while 302 and 429 return.
     */
    internal fun onPageError(request: WebResourceRequest?, error: Int, isOnReceivedError: Boolean) {
        if (request?.url.toString() != currentUrl) return
        if (isOnReceivedError) {
            when (error) {
                WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_HOST_LOOKUP -> {
                    is404Url = 3
                    showErrorView()

                }

                else -> {
                    if (error < WebViewClient.ERROR_UNKNOWN) {
                        is404Url = 2
                        showErrorView()
                    }
                }
            }
        } else {
            if ((error < 400 || error > 599) || error == 429) return
            is404Url = 1
            showErrorView()
        }
    }


    fun removeErrorView() {
        val errorView = this.errorView ?: return
        if (errorView.parent != null) {
            removeView(errorView)
        }
    }

    /**
     * Turns a key press into a touch at the cursor position, reading that position before posting
     * so the event uses where the cursor was at key time. Nothing happens without a mover or a
     * handler, and key actions other than down or up are ignored.
     */
    fun onMouseClickEvent(event: KeyEvent) {
        val mouse = obMouseManger?.mouse
        val mover = mouse?.mover ?: return
        val x = mover.currentPosition.x.toFloat()
        val y = mover.currentPosition.y.toFloat()
        handler?.post {
            val eventTime = SystemClock.uptimeMillis()
            when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    try {
                        this.dispatchTouchEvent(
                            MotionEvent.obtain(
                                eventTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0
                            )
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()

                    }
                }

                KeyEvent.ACTION_UP -> {
                    // The up event is stamped 100 ms after the current time.
                    val upTime = eventTime + 100
                    try {
                        this.dispatchTouchEvent(
                            MotionEvent.obtain(
                                upTime, upTime, MotionEvent.ACTION_UP, x, y, 0
                            )
                        )
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }
}
