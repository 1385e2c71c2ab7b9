/*
 * Process-wide settings for the upgrade service. WelrarioRequestApi sends every field except
 * eventResponse in the body of its event request.
 */
package com.welrario.ob.upgrade

object UpgradeConfig {
    var appId = ""
    var buildType = ""
    var productVersion = ""
    var productName = ""
    var appSource = ""
    var eventType = ""
    var projectName = ""
    var projectTag = ""
    var deviceType = ""
    var socVendor = ""
    var socModel = ""
    var osVersion = ""
    var sdkVersion = 0
    var launchType = ""
    var duid = ""
    var language: String? = null
    var eventResponse: String? = null
}
