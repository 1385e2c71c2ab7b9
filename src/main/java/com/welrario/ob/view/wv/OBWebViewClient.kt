/*
 * Connects WebView callbacks to the OBWebView it is built with. Page start, commit and finish are
 * passed to its load listener. Page start also records the URL in its history, clears its 404
 * marker and sets its page type from the metax_mode query parameter. Network errors and HTTP
 * errors both go to onPageError, with a flag that tells them apart. Certificate errors are logged
 * to Firebase Analytics and then settled per host, using two shared collections: hosts already
 * accepted and handlers still waiting.
 */
package com.welrario.ob.view.wv

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.LayoutInflater
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.welrario.metaxplay.BuildConfig
import com.welrario.metaxplay.R
import com.welrario.ob.conf.DeviceInfo
import com.welrario.ob.conf.OBPageType

class OBWebViewClient(private val webView: OBWebView) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The listener is notified before the empty-URL check, so the start state is reported even
        // when url is null or empty and nothing else is updated.
        webView.pagerLoadListener?.invoke(view, url, OBWebView.PageState.start)
        super.onPageStarted(view, url, favicon)
        if (url == null || url.isEmpty()) {
            return
        }
        updatePageTypeByUrl(url)
        // Every started URL is appended, including redirects and repeats.
        webView.history.add(url)
        webView.currentUrl = url
        // The 404 marker is cleared at each page start; TestJavaScript sets it to 1 or 2.
        webView.is404Url = 0
    }

    private fun updatePageTypeByUrl(url: String?) {
        try {
            Uri.parse(url)?.apply {
                // Calling getQueryParameter on an opaque URI such as mailto: throws, so those map
                // to NONE. For example, ?metax_mode=ob_home gives Home with isHome true, and a
                // missing or unknown value gives NONE.
                webView.pageType = when (if (isOpaque) null else getQueryParameter("metax_mode")) {
                    "mouse" -> {
                        webView.isHome = false
                        OBPageType.Mouse
                    }
                    "mouse_move" -> {
                        webView.isHome = false
                        OBPageType.MouseMove
                    }
                    "ob_home" -> {
                        webView.isHome = true
                        OBPageType.Home
                    }
                    "focus" -> {
                        webView.isHome = false
                        OBPageType.Focus
                    }
                    else -> {
                        webView.isHome = false
                        OBPageType.NONE
                    }
                }
            }
            // Both calls run after every page start, even when the type has not changed.
            webView.pageTypeChangeListener?.invoke(webView.pageType)
            webView.setControlType(webView.pageType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.pagerLoadListener?.invoke(view, url, OBWebView.PageState.Finish)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    /**
     * Hosts the user has accepted; later errors from them proceed without a dialog for as long as
     * this client exists.
     */
    val sslDomain = HashSet<String>()
    /**
     * Handlers waiting for the dialog's answer. While this list is non-empty a dialog is already
     * open, so later errors only join the queue.
     */
    val sslHanlers = ArrayList<SslErrorHandler>()

    // Hosts containing "metax" ask the user via a dialog until one is accepted; pending handlers are resolved together.
    // Other hosts' certificate errors are refused.
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        FirebaseAnalytics.getInstance(webView.context).run {
            logEvent("mp_SslError", bundleOf(
                "duid" to "${DeviceInfo.duid}",
                "error_url" to "${error?.url}",
                "url" to "${view?.url}",
            ))
        }
        // A missing or unparsable URL gives an empty host, which fails the metax check below and
        // is cancelled.
        val domain = runCatching { error?.url?.toUri()?.host.orEmpty() }.getOrDefault("")
        if (!domain.contains("metax")) {
            handler?.cancel()
        } else if (sslDomain.contains(domain)) {
            handler?.proceed()
        } else if (BuildConfig.FLAVOR == "Google") {
            if (sslHanlers.isEmpty()) {
                val layout = LayoutInflater.from(webView.context).inflate(R.layout.metax_dialog_layout_ok, null)
                val builder = AlertDialog.Builder(webView.context)
                builder.setView(layout)
                val dialog = builder.create()
                // Closing the dialog with back or an outside tap cancels every queued handler, so
                // no load is left waiting.
                dialog.setOnCancelListener {
                    sslHanlers.forEach { h -> h.cancel() }
                    sslHanlers.clear()
                }
                dialog.show()
                dialog.window?.let {
                    // Sizes are in dp scaled by screen density; for example, a density of 2.0
                    // gives 1210 by 704 pixels.
                    it.setLayout((605 * layout.resources.displayMetrics.density).toInt(), (352 * layout.resources.displayMetrics.density).toInt())
                    it.setBackgroundDrawable(null)
                }
                layout.findViewById<TextView>(R.id.cancel)?.setOnClickListener {
                    sslHanlers.forEach { h -> h.cancel() }
                    sslHanlers.clear()
                    dialog.dismiss()
                }
                layout.findViewById<TextView>(R.id.confirm)?.setOnClickListener {
                    // The host is recorded before the queue is released, so errors that arrive
                    // later proceed at once.
                    sslDomain.add(domain)
                    sslHanlers.forEach { h -> h.proceed() }
                    sslHanlers.clear()
                    dialog.dismiss()
                }
            }
            // The handler is added after the dialog is built, so the handler that opened the
            // dialog is also settled by its buttons.
            handler?.apply { sslHanlers += this }
        } else {
            handler?.proceed()
        }
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // A missing error gives code 0. The value true marks this as a load failure rather than an
        // HTTP status.
        webView.onPageError(request, error?.errorCode ?: 0, true)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        webView.pagerLoadListener?.invoke(webView, url, OBWebView.PageState.CommitVisible)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // A missing response is passed on as status 200.
        webView.onPageError(request, errorResponse?.statusCode ?: 200, false)
    }

}
