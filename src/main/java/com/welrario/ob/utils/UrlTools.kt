package com.welrario.ob.utils

import android.net.Uri

object UrlTools {

    // the system property metax.server, when set, points the home page at that host
    private val HOME_HOST = System.getProperty("metax.server") ?: "https://home.example"

    /** the home page; metax_mode=ob_home marks it as the home page type (OBWebViewClient) */
    val url_Home = "$HOME_HOST/?metax_mode=ob_home"

    fun isHomeUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return try {
            val uri = Uri.parse(url)
            val home = Uri.parse(url_Home)
            uri.host == home.host && uri.getQueryParameter("metax_mode") == "ob_home"
        } catch (e: Exception) {
            false
        }
    }
}
