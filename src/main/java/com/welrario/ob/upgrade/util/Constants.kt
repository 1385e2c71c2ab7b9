package com.welrario.ob.upgrade.util

import android.Manifest

// permission
const val CODE_PERM_REQUEST = 200
const val CODE_INSTALL_UNKNOWN = 201
val appPerms = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.REQUEST_INSTALL_PACKAGES,
)

// the system property metax.server, when set, points every server address at that host
private val POLICY_HOST = System.getProperty("metax.server") ?: "https://policy.example"
/**
 * Both hosts read the same property, so once it is set, policy and event data go to one host.
 */
private val DATA_HOST = System.getProperty("metax.server") ?: "https://data.hub.example"

val UPGRADE_API = "$POLICY_HOST/upgrade"

val POLICY_API = "$POLICY_HOST/"

val BD_EVENT_API = "$DATA_HOST/hp2/bucket"

val BD_EVENTS_API = "$DATA_HOST/hp2/buckets"

/**
 * These are vars, so the target path and file names can be changed at runtime.
 */
var NAME_REL_PATH = "./"
var NAME_APK = "mt.apk"
var NAME_TMP = ".tmp"
