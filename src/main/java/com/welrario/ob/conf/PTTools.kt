/*
 * Chooses the project tag that AppInfo.projectTag is built from. getProjectTag clears tagCache and
 * then picks a home-ID constant by BuildConfig.FLAVOR. Only the "Google" flavor with application
 * ID com.welrario.metaxplay asks getPAItag instead. getPAItag runs four device probes and returns
 * the first non-null result, a "name_value" string. Three probes read android.os.SystemProperties
 * by reflection, and one reads Build.MANUFACTURER.
 */
package com.welrario.ob.conf

import android.os.Build
import android.text.TextUtils
import com.welrario.metaxplay.BuildConfig

/**
 * 大首页展示
 */
val GOOGLE_2B_DEFAULT_HOME_ID = "520678"

/**
 * 大首页展示
 */
val GM_2C_DEFAULT_HOME_ID = "623363"

/**
 * 大首页展示
 */
val MI_2C_DEFAULT_HOME_ID = "550384"

/**
 * 大首页展示
 */
val EMOTN_DEFAULT_HOME_ID = "084213"

/**
 * 大首页展示
 */
val AMAZON_2C_DEFAULT_HOME_ID = "776085"

/**
 * 大首页展示
 */
val SIVITON_2B_DEFAULT_HOME_ID = "172014"

/**
 * 大首页展示
 */
val SONY_2B_DEFAULT_HOME_ID = "263806"

/**
 * 大首页展示
 */
val CULTRAVIEW_2B_DEFAULT_HOME_ID = "777530"

val YEKER_2B_DEFAULT_HOME_ID = "278178"

val DBST_2B_DEFAULT_HOME_ID = "845685"

val SQY_2B_DEFAULT_HOME_ID = "416026"

val FIBER_HOME_2B_DEFAULT_HOME_ID = "878730"

val CVTE_DEFAULT_HOME_ID = "158541"
/**
 * Used as the property read by getCvteTag and also as the prefix of the tag it returns.
 */
val CVTE_PAI_KEY = "persist.sys.cus.ob"

val TCL_SCBC_DEFAULT_HOME_ID = "106234"

val KTC_DEFAULT_HOME_ID = "544036"

val XIAOMI_DEFAULT_HOME_ID = "137568"

val TCL_FFALCON_HOME_ID = "148633"

/**
 * A top-level mutable string shared across the process; getProjectTag overwrites it on every call.
 */
var tagCache: String = ""

/**
 * 获取落地页tag
 */
fun getProjectTag(): String {
    // Clearing it first makes the branch below run on every call, so the tag is always recomputed
    // from the flavor.
    tagCache = ""
    if (tagCache.isEmpty()) {
        if (BuildConfig.FLAVOR == "Guangmi") {
            tagCache = GM_2C_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "Mi") {
            tagCache = MI_2C_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "Emotn") {
            tagCache = EMOTN_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "CVTE") {
            // Only application IDs other than com.metax.mt.tv.cvte get a tag here. With that exact
            // ID, tagCache stays "" and the empty string is returned.
            if (BuildConfig.APPLICATION_ID != "com.metax.mt.tv.cvte") {
                tagCache = GOOGLE_2B_DEFAULT_HOME_ID
            }
        } else if (BuildConfig.FLAVOR == "TCL_SCBC") {
            tagCache = TCL_SCBC_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "KTC") {
            tagCache = KTC_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "Xiaomi") {
            tagCache = XIAOMI_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "SQY") {
            tagCache = SQY_2B_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "DBST") {
            tagCache = DBST_2B_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "Fiberhome") {
            tagCache = FIBER_HOME_2B_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "YEKER") {
            tagCache = YEKER_2B_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "Google") {
            if (BuildConfig.APPLICATION_ID == "com.welrario.metaxplay") {
                // If persist.sys.cus.ob is "a1", the tag is "persist.sys.cus.ob_a1". If no probe
                // matches, the tag falls back to GOOGLE_2B_DEFAULT_HOME_ID. Other application IDs
                // under this flavor leave "".
                tagCache = getPAItag() ?: GOOGLE_2B_DEFAULT_HOME_ID
            }
        } else if (BuildConfig.FLAVOR == "Amazon") {
            tagCache = AMAZON_2C_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "Siviton") {
            tagCache = SIVITON_2B_DEFAULT_HOME_ID
        } else if (BuildConfig.FLAVOR == "Sony") {
            tagCache = SONY_2B_DEFAULT_HOME_ID
        }else if (BuildConfig.FLAVOR == "Cultraview"){
            tagCache = CULTRAVIEW_2B_DEFAULT_HOME_ID
        }else if (BuildConfig.FLAVOR == "TCL_FFALCON"){
            tagCache = TCL_FFALCON_HOME_ID
        } else if (BuildConfig.FLAVOR == "MetaX_Demo") {
            tagCache = "682882"
        }  else {
            tagCache = GOOGLE_2B_DEFAULT_HOME_ID
        }
    }
    return tagCache
}

/**
 * All four probes run before any check, even when an earlier one matches. Priority is CVTE
 * property, manufacturer, KTC device, then IPG device. Reflection exceptions are not caught, so
 * they reach the caller.
 */
fun getPAItag(): String? {
    val cvteTag = getCvteTag()
    val tclscbcTag = getScbcTag()
    val ktcTag = getKTCTag()
    val ipgTag = getIPGTag()
    if (cvteTag != null) {
        return cvteTag
    } else if (tclscbcTag != null) {
        return tclscbcTag
    } else if (ktcTag != null) {
        return ktcTag
    } else if (ipgTag != null) {
        return ipgTag
    }
    return null
}

/**
 * 读取系统属性中的标签
 */
fun getCvteTag(): String? {
    // SystemProperties is not part of the public SDK, so it is looked up by name and its
    // two-argument get is invoked reflectively.
    val sPClazz = Class.forName("android.os.SystemProperties")
    val stringValueMethod =
        sPClazz.getDeclaredMethod("get", String::class.java, String::class.java)
    // The method is static, so the receiver argument is ignored. TextUtils.isEmpty below treats
    // both null and "" as unset.
    val result = stringValueMethod.invoke(sPClazz, CVTE_PAI_KEY, null) as String?
    return if (TextUtils.isEmpty(result)) {
        null
    } else {
        // For example, the value "x1" yields "persist.sys.cus.ob_x1".
        CVTE_PAI_KEY + "_" + result
    }
}

/**
 * 通过安卓系统属性判断
 */
fun getKTCTag(): String? {
    val sPClazz = Class.forName("android.os.SystemProperties")
    val stringValueMethod =
        sPClazz.getDeclaredMethod("get", String::class.java, String::class.java)
    // Only three exact device names match. For example, "hongkong" yields
    // "ro.product.product.device_hongkong", while any other value, including null, yields null.
    val result = stringValueMethod.invoke(sPClazz, "ro.product.product.device", null) as String?
    return when (result) {
        "zhongshan" -> "ro.product.product.device" + "_" + "zhongshan"
        "hongkong" -> "ro.product.product.device" + "_" + "hongkong"
        "stanford" -> "ro.product.product.device" + "_" + "stanford"
        else -> null
    }
}

/**
 * 系统属性等于期望值时返回 "属性名_值"
 */
fun getProp(name: String, v: String): String? {
    // Uses the same reflective read as the probes above but takes the property name and expected
    // value as parameters.
    val sPClazz = Class.forName("android.os.SystemProperties")
    val stringValueMethod =
        sPClazz.getDeclaredMethod("get", String::class.java, String::class.java)
    val result = stringValueMethod.invoke(sPClazz, name, null) as String?
    return if (result == v) {
        // The comparison is exact and case-sensitive, and a null property never equals v. For
        // example, a value of "S2000" for ro.product.device gives "ro.product.device_S2000".
        name + "_" + v
    } else {
        null
    }
}

fun getIPGTag(): String? {
    // Returns non-null only when ro.product.device is exactly "S2000".
    return getProp("ro.product.device", "S2000")
}

//通过 Build.MANUFACTURER 判断
fun getScbcTag(): String? {
    // Read straight from Build, without reflection. The match is case-sensitive, so only
    // "MANUFACTURER_SCBC" or "MANUFACTURER_MOKA" can come out.
    val result = Build.MANUFACTURER
    return if (result == "SCBC" || result == "MOKA") {
        "MANUFACTURER" + "_" + result
    } else {
        null
    }
}

/**
 * A top-level mutable Int that starts at 0 and is shared by every caller in the process.
 */
var CVTE_SDK_ERROR = 0
