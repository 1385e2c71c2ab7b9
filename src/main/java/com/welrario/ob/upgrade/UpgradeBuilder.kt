/*
 * Fluent builder for the upgrade dialog's labels and options. Each setter stores its value and
 * returns the same builder, so calls chain. Every text defaults to empty and isGooglePlay to
 * false. tracker has no setter and can only be assigned directly.
 */
package com.welrario.ob.upgrade

class UpgradeBuilder {
    var langBtnInstall = ""
    var langBtnUpdateNow = ""
    var langBtnExit = ""
    var langBtnUpdateLater = ""
    var langTitleUpdate = ""
    var langTitleGotNew = ""
    var langTitleVersion = ""
    var langTitleSize = ""
    var packageName = ""
    var isGooglePlay = false
    var tracker: UpgradeConfig? = null

    fun langBtnInstall(s: String) = apply { langBtnInstall = s }
    fun langBtnUpdateNow(s: String) = apply { langBtnUpdateNow = s }
    fun langBtnExit(s: String) = apply { langBtnExit = s }
    fun langBtnUpdateLater(s: String) = apply { langBtnUpdateLater = s }
    fun langTitleUpdate(s: String) = apply { langTitleUpdate = s }
    fun langTitleGotNew(s: String) = apply { langTitleGotNew = s }
    fun langTitleVersion(s: String) = apply { langTitleVersion = s }
    fun langTitleSize(s: String) = apply { langTitleSize = s }
    fun packageName(s: String) = apply { packageName = s }
    fun isGooglePlay(b: Boolean) = apply { isGooglePlay = b }
}
