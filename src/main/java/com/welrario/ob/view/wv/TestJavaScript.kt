/*
 * Exposes one method that JavaScript on the page can call to trigger native actions on the host
 * FragmentActivity by number.
 */
package com.welrario.ob.view.wv

import android.content.Intent
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.welrario.metaxplay.R
import com.welrario.mp.aty.MPFeedbackActivity
import com.welrario.mp.aty.MPGDPRAty
import com.welrario.mp.aty.MPSettingAty
import com.welrario.ob.utils.ToastUtil
import com.welrario.ob.view.dialog.DisconnectedDialog

class TestJavaScript(var webView: OBWebView, var context: FragmentActivity) {

    @JavascriptInterface
    fun testLanguage(index: Int) {
        // Methods marked @JavascriptInterface are called on a WebView background thread, so the
        // work moves to the UI thread. Indices 1 to 3 open screens, 4 and 5 set the 404 marker to
        // 2 or 1 before showing the error view, 6 and 7 show a dialog or a toast, and any other
        // index does nothing.
        context.runOnUiThread {
            when (index) {
                1 -> context.runOnUiThread {
                    context.startActivity(Intent(context, MPFeedbackActivity::class.java))
                }
                2 -> context.runOnUiThread {
                    context.startActivity(Intent(context, MPGDPRAty::class.java))
                }
                3 -> context.runOnUiThread {
                    context.startActivity(Intent(context, MPSettingAty::class.java))
                }
                4 -> {
                    webView.is404Url = 2
                    webView.showErrorView()
                }
                5 -> {
                    webView.is404Url = 1
                    webView.showErrorView()
                }
                6 -> DisconnectedDialog.show(context)
                7 -> ToastUtil.showRes(context, R.string.network_restore_connection)
            }
        }
    }
}
