package com.welrario.ob.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.welrario.mp.data.MPGDPR
import com.welrario.mp.dr.data.OBEventItem
import com.welrario.mp.dr.data.db.MPEventDaoHelper
import com.welrario.mp.http.data.AppPolicy
import com.welrario.ob.cache.MMCache
import com.welrario.ob.conf.AppInfo
import com.welrario.ob.conf.DeviceInfo
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.nio.charset.Charset

/**
 * Persists session state: AppPolicy as a JSON file in filesDir, everything else in the private
 * "metax_app_data" preferences.
 */
class CacheTools(var ctx: Context) {
    private fun preference(): SharedPreferences {
        return ctx.getSharedPreferences("metax_app_data", Context.MODE_PRIVATE)
    }

    private fun edit(): SharedPreferences.Editor {
        return preference().edit()
    }

    fun getString(key:String, defValue: String?): String? {
        return preference().getString(key, defValue)
    }

    fun getInt(key:String, defValue: Int): Int {
        return preference().getInt(key, defValue)
    }

    fun getBoolean(key:String, defValue: Boolean): Boolean {
        return preference().getBoolean(key, defValue)
    }

    fun setString(key: String, value: String?) {
        edit().putString(key, value).apply()
    }

    fun saveInt(key: String, data: Int) {
        edit().putInt(key, data).apply()
    }


    fun setBoolean(key: String, value: Boolean) {
        edit().putBoolean(key, value).apply()
    }

    /**
     * 保存AppPolicy到本地文件
     * 保存GDPR_agree等到 preference文件
     */
    fun saveData() {

        ctx?.let {
            MPEventDaoHelper.insert(ctx, mutableListOf(
                OBEventItem("----", null, MMCache.eventMaxSeq, null, 10, null)
            ))
        }

        // save AppPolicy
        (ctx.filesDir.absolutePath + "/appPolicy").also {
            // With no policy cached, the previous file is left untouched.
            MMCache.appPolicy?.let { gdr ->
                File(it).sink().buffer().run {
                    write(Gson().toJson(gdr).toByteArray(Charset.forName("utf-8")))
                    close()
                }
            }
        }

        edit()?.let {
            MMCache.gdprState?.let { gdr ->
                it.putString("isGDPR_agree", Gson().toJson(gdr))
            }
            it.putString("AppInfo.id", AppInfo.id)
            it.putString("duid", DeviceInfo.duid)
            // A bootType of 3 is saved as 2, so loadData never restores 3; other values are kept.
            it.putInt("bootType", if (MMCache.bootType == 3) {
                2
            }else {
                MMCache.bootType
            })
            // The key is the version name, so after a version change the flag reads false again.
            it.putBoolean(AppInfo.versionName,MMCache.announcementDialogHasShow)
            // apply writes in the background; values may not be on disk yet when saveData returns.
            it.apply()
        }
    }

    fun loadData() {
        File(ctx.filesDir.absolutePath + "/appPolicy").also {
            // get AppPolicy
            if (it.exists()) {
                it.source().buffer().use { source ->
                    source.readString(Charset.forName("utf-8")).also {str ->
                        if (str.length < 10) {
                            it.delete()
                        } else {
                            try {
                                MMCache.appPolicy = Gson().fromJson(str, AppPolicy::class.java)
                            }catch (e:Exception) {
                            }
                        }
                    }
                }
            }
        }

        ctx.getSharedPreferences("metax_app_data", Context.MODE_PRIVATE)?.run {
            // A missing key gives an empty string, which leaves gdprState as it was. Unlike the
            // policy file, a parse error here is not caught.
            this.getString("isGDPR_agree", "").toString().let {
                if (it.isNotEmpty()) {
                    MMCache.gdprState = Gson().fromJson(it, MPGDPR::class.java)
                }
            }

            AppInfo.id = this.getString("AppInfo.id")
            DeviceInfo.duid = this.getString("duid")
            // Defaults to 1 when nothing has been saved yet.
            MMCache.bootType = this.getInt("bootType", 1)
            MMCache.announcementDialogHasShow = this.getBoolean(AppInfo.versionName,false)
        }

        MPEventDaoHelper.queryMaxSeq(ctx) {
            MMCache.eventMaxSeq = it
        }
        //study: 如果DUID为空,则再次生成DUID
        if (DeviceInfo.duid.isNullOrEmpty()) {
            MetaXIDTools.generatorDuid(ctx)
        }
        // Must follow generation so events carry the generated id.
        MMCache.eventInfo["duid"] = DeviceInfo.duid
    }
}

/**
 * Missing keys and stored nulls both come back as "".
 */
fun SharedPreferences.getString(key: String): String {
    return getString(key, "") ?: ""
}

/**
 * Skips null and empty values, so an existing entry is not replaced by a blank one.
 */
fun SharedPreferences.Editor.putStringIfNotNull(key: String, value: String?) {
    if (value != null && value != "") {
        putString(key, value)
    }
}
