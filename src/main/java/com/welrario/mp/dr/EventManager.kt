/*
 * Builds and uploads analytics events, wrapping each one with common device, product and settings
 * fields read from MMCache.eventInfo. Each accepted event is numbered from MMCache.eventMaxSeq,
 * stored through MPEventDaoHelper and then posted with Http.postEvent. Stored records are deleted
 * only when the post callback gets a non-null result, so anything left in the database is resent
 * later by sendLocalOBEvent. Only five fixed lifecycle and deep-link ids, or ids switched on by
 * MMCache.appPolicy, get past the filter. The common fields depend on MPInfoTools having filled
 * MMCache.eventInfo beforehand.
 */
package com.welrario.mp.dr

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.welrario.mp.dr.data.OBEvent
import com.welrario.mp.dr.data.OBEventItem
import com.welrario.mp.dr.data.OBEventItemJson
import com.welrario.mp.dr.data.db.MPEventDaoHelper
import com.welrario.mp.dr.http.Http
import com.welrario.ob.cache.MMCache
import com.welrario.ob.ext.getSafe
import com.welrario.ob.ext.toSafeString

/**
 ****************************************************
 *
 * @desc : 事件管理
 *
 */
object EventManager {


    /**
     * 埋点
     * @param ctx 上下文对象
     * @param json 事件 JSON（OBEventItemJson）
     */
    fun onEvent(ctx: Context, json: String) {
        try {
            // If the string is malformed, Gson throws and the catch below drops the event. Valid
            // JSON yields an id, content and timestamp that are forwarded to the String overload,
            // where an empty timestamp is replaced by the current time.
            val eventItem = Gson().fromJson(json, OBEventItemJson::class.java)
            onEvent(ctx, eventItem.id, eventItem.content, eventItem.timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  埋点
     */
    fun onEvent(ctx: Context, id: MPEvents, content: String = "") {
        // Sends the enum's code as the id, so MPEvents.App_Launch is sent with id "010101" and the
        // given content.
        onEvent(ctx, id.id, content)
    }

    /**
     *  埋点
     *  @param id 事件id
     *  @param content 参数
     *  @param timestamp 毫秒级时间戳，为空时取当前时间
     */
    fun onEvent(
        ctx: Context,
        id: String,
        content: String = "",
        timestamp: String = "",
    ) {
        // The item gets either the caller's timestamp or the current epoch milliseconds, and its
        // content is cut down to scheme and host by getMainUrl. Its seq is assigned only after the
        // filter below.
        val obParParam: OBEventItem = OBEventItem(
            id,
            if (timestamp.isEmpty()) System.currentTimeMillis().toString()
            else timestamp,
            0,
            getMainUrl(content)
        )

        // 策略开关打开且该事件配置为 1 时才上报
        var isReport = false
        // Reporting stays off if any of these is true: there is no policy, switch_status is not 1,
        // the event map is missing, or the entry for this id is not 1.
        MMCache.appPolicy?.apply {
            if (1 == switch_status) {
                val eventMap = event
                if (eventMap != null && eventMap.containsKey(id)) {
                    if (eventMap[id] == 1) {
                        isReport = true
                    }
                }
            }
        }

        // The five lifecycle and deep-link ids are sent whatever the policy says. Every other id
        // returns here unless isReport is true, so nothing is stored, numbered or posted for it.
        if (MPEvents.App_Activation.id == obParParam.id ||//开机事件
            MPEvents.App_Boot.id == obParParam.id ||//开机事件
            MPEvents.DeepLinkType.id == obParParam.id ||//DeepLink
            MPEvents.App_Launch.id == obParParam.id ||//app_lanuch
            MPEvents.App_Finish.id == obParParam.id ||//app_finish
            isReport

        ) {
        } else {
            return
        }
        val obEvent = getOBEventParent()

        // The shared counter advances only for events that pass the filter, so after seq 41 the
        // next accepted event gets 42.
        MMCache.eventMaxSeq = MMCache.eventMaxSeq + 1
        obParParam.seq = MMCache.eventMaxSeq

        obEvent.event_data.add(obParParam)

        // 发送前先存数据库，发送成功就删除
        MPEventDaoHelper.insert(ctx, obEvent.event_data)
        // 发送埋点事件
        Http.postEvent(obEvent) {

            // A non-null callback value counts as success and removes the stored copy. On null,
            // the record stays in the database for sendLocalOBEvent to resend.
            if (it != null) {
                obEvent.event_data.forEach {
                    MPEventDaoHelper.remove(ctx, it)
                }
            }

            // Only the activation event also reports its upload outcome to Firebase Analytics,
            // using a success or an error event name.
            if (MPEvents.App_Activation.id == obParParam.id) {
                if (it == null) FirebaseAnalytics.getInstance(ctx)
                    .logEvent("mp_app_Activation_error", Bundle())
                else FirebaseAnalytics.getInstance(ctx)
                    .logEvent("mp_app_Activation_success", Bundle())
            }

        }
    }

    /**
     * 只给主域名
     */
    fun getMainUrl(url: String): String {
        // Only strings starting with "http" are parsed. Any other content, including an empty
        // string, comes back unchanged, and so does the input if parsing throws.
        var tmpUrl = url
        try {
            if (tmpUrl.startsWith("http")) {
                val uri = Uri.parse(tmpUrl)
                // A parsed string keeps only scheme and host, dropping port, path and query. Input
                // such as "http" alone has no scheme or host and becomes empty.
                tmpUrl = if (null == uri.scheme || null == uri.host) {
                    ""
                } else {
                    uri.scheme + "://" + uri.host
                }
            }
        } catch (_: Exception) {
        }
        return tmpUrl
    }

    /**
     * 获取MMCache.eventInfo信息，组装通用信息数据
     */
    private fun getOBEventParent(): OBEvent {

        // 开关 dis
        MMCache.appPolicy?.apply {
            // Each attribute whose policy value is not 1 has its key blanked in the shared
            // MMCache.eventInfo, so the blank also applies to every later event. With no policy or
            // no attribute map, nothing is blanked.
            attribute?.entries?.forEach {
                if (null == it || 1 != it.value) {
                    MMCache.eventInfo[it.key] = ""
                }
            }
        }

        val eventInfo = MMCache.eventInfo
        // A new OBEvent is made on each call, so the live send and the retry batch never share an
        // event_data list.
        val obEvent = OBEvent()
        // 通用的
        obEvent.duid = getSafe(eventInfo, "duid").toSafeString()
        obEvent.message_version = getSafe(eventInfo, "message_version").toSafeString()
        // 硬件
        obEvent.hardware_info.device_type = getSafe(eventInfo, "device_type").toSafeString()
        obEvent.hardware_info.dpi = getSafe(eventInfo, "dpi").toSafeString()
        obEvent.hardware_info.height = getSafe(eventInfo, "height").toSafeString()
        obEvent.hardware_info.network_type = getSafe(eventInfo, "network_type").toSafeString()
        obEvent.hardware_info.ram = getSafe(eventInfo, "ram").toSafeString()
        obEvent.hardware_info.soc = getSafe(eventInfo, "soc").toSafeString()
        obEvent.hardware_info.width = getSafe(eventInfo, "width").toSafeString()
        // 产品数据
        obEvent.product_info.channel_id = getSafe(eventInfo, "channel_id").toSafeString()
        obEvent.product_info.product_name = getSafe(eventInfo, "product_name").toSafeString()
        obEvent.product_info.product_version = getSafe(eventInfo, "product_version").toSafeString()
        obEvent.product_info.project_name = getSafe(eventInfo, "project_name").toSafeString()
        obEvent.product_info.project_tag = getSafe(eventInfo, "project_tag").toSafeString()
        // 系统设置
        obEvent.setting.country = getSafe(eventInfo, "country").toSafeString()
        obEvent.setting.language = getSafe(eventInfo, "language").toSafeString()
        obEvent.setting.time_zone = getSafe(eventInfo, "time_zone").toSafeString()
        // 软件信息
        obEvent.software_info.app_instance_id =
            getSafe(eventInfo, "app_instance_id").toSafeString()
        obEvent.software_info.opengles_version =
            getSafe(eventInfo, "opengles_version").toSafeString()
        obEvent.software_info.os_type = getSafe(eventInfo, "os_type").toSafeString()
        obEvent.software_info.os_version = getSafe(eventInfo, "os_version").toSafeString()

        return obEvent
    }


    /**
     * 发送本地构建事件 失败未删除的
     */
    fun sendLocalOBEvent(ctx: Context) {

        // 组装通用信息
        val obEvent = getOBEventParent()

        //获取DB中的失败的
        MPEventDaoHelper.getAllEvents(ctx) { result ->
            result.forEach {
                // Records whose id equals "----" are deleted from the database and never sent.
                if ("----" == it.id) {
                    MPEventDaoHelper.remove(ctx, it)
                } else {
                    obEvent.event_data.add(it)
                }
            }

            // If the result is empty or every record was discarded, nothing is posted.
            if (obEvent.event_data.size < 1) return@getAllEvents

            // 发送埋点事件
            Http.postEvent(obEvent) {
                // The whole batch is removed together on a non-null result. On null, every record
                // stays for the next retry.
                if (it != null) {
                    obEvent.event_data.forEach {
                        MPEventDaoHelper.remove(ctx, it)
                    }
                }
            }
        }

    }


}
