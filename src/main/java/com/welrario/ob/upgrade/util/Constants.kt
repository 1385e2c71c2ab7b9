package com.welrario.ob.upgrade.util

import android.Manifest

// permission
const val CODE_PERM_REQUEST = 200
const val CODE_INSTALL_UNKNOWN = 201
val appPerms = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.REQUEST_INSTALL_PACKAGES,
)

val UPGRADE_API = "https://policy.example/upgrade"

val POLICY_API = "https://policy.example/"

val BD_EVENT_API = "https://data.hub.example/hp2/bucket"

val BD_EVENTS_API = "https://data.hub.example/hp2/buckets"

var NAME_REL_PATH = "./"
var NAME_APK = "mt.apk"
var NAME_TMP = ".tmp"
