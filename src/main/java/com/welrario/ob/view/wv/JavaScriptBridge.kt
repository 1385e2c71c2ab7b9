package com.welrario.ob.view.wv

import android.webkit.JavascriptInterface
import com.welrario.ob.aty.OBBaseAty

/**
 * The "metax" object of the pages.
 */
class JavaScriptBridge(var webView: OBWebView, var activity: OBBaseAty) {

    /**
     * metax.requestBackKey(true): the page handles the back key itself
     * (OBEventManager then sends it to the page as Escape instead of leaving the home page).
     */
    @JavascriptInterface
    fun requestBackKey(isRequest: Boolean) {
        activity.runOnUiThread {
            webView.isRequestBackKey = isRequest
            activity.isJsNeedBackKey = isRequest
        }
    }
}
