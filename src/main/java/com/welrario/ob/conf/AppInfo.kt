/*
 * Holds static app identity values: an id, a version string, the build flavor name and a project
 * tag, plus WebView user agent, Chrome version and version name, which stay null until set.
 * projectTag is computed once, when the companion initializes, through getTargetPT and
 * getProjectTag.
 */
package com.welrario.ob.conf

import com.welrario.metaxplay.BuildConfig
import com.welrario.ob.ext.toSafeString

class AppInfo {
    companion object {
        var id = ""
            get() {
                return field
            }
            set(value) {
                field = value
            }
        var appVersion = "1.0.1.195"
            get() {
                return field
            }
            set(value) {
                field = value
            }
        var projectName = BuildConfig.FLAVOR
            get() {
                return field
            }
            set(value) {
                field = value
            }
        /**
         * Evaluated once at companion initialization. Later changes to the flavor or
         * system-property result are not picked up unless a caller sets this again.
         */
        var projectTag = getTargetPT()
            get() {
                return field
            }
            set(value) {
                field = value
            }

        private fun getTargetPT(): String {
            //根据PAItag设置projectTag
            var oURL = getProjectTag().toSafeString()
            // An empty tag becomes GOOGLE_2B_DEFAULT_HOME_ID whichever branch runs. For example,
            // the CVTE flavor with application ID com.metax.mt.tv.cvte returns "" from
            // getProjectTag and ends up here.
            if (oURL.isEmpty()) {
                oURL = if ("-1" == "-1") {
                    GOOGLE_2B_DEFAULT_HOME_ID
                } else {
                    GOOGLE_2B_DEFAULT_HOME_ID
                }
            }
            return oURL
        }

        //webview的ua
        var webViewUA: String? = null
            get() {
                return field
            }
            set(value) {
                field = value
            }

        //chrome版本
        var chromeVersion: String? = null
            get() {
                return field
            }
            set(value) {
                field = value
            }

        //版本名称
        var versionName: String? = null
            get() {
                return field
            }
            set(value) {
                field = value
            }
    }
}
