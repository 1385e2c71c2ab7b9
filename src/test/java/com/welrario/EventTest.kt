package com.welrario

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.google.gson.Gson
import com.welrario.metaxplay.R
import com.welrario.mp.aty.MPGDPRAty
import com.welrario.mp.dr.EventManager
import com.welrario.mp.dr.MPEvents
import com.welrario.mp.dr.MPEvents.*
import com.welrario.mp.http.data.AppPolicy
import com.welrario.ob.aty.OBWebTabAty
import com.welrario.ob.cache.MMCache
import com.welrario.ob.conf.DeviceInfo
import com.welrario.ob.store.AppDatabase
import com.welrario.stubs.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EventTest : AppTest() {
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        MMCache.appPolicy = Gson().fromJson(File("stubs/data/policy.json").readText(), AppPolicy::class.java)
        StandInServer.eventsUp = true
        listOf(StandInServer.events, StandInServer.posts).forEach { it.clear() }
    }

    private fun rows(id: String) = runBlocking { AppDatabase.getInstance(ctx).getEventDao().getAllEvents() }.filter { it.id == id }
    private fun received(event: MPEvents) = StandInServer.events.filter { it.id == event.id }

    @Test
    fun bootEventsReachTheServerWithTheDeviceDataAndLeaveNoRow() {
        waitFor { MMCache.eventInfo["device_type"] == "TV" } // MyApplication's device data
        Robolectric.buildActivity(OBWebTabAty::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        waitFor { received(App_Boot).isNotEmpty() }
        val post = StandInServer.posts.first { p -> p.event_data.any { it.id == App_Boot.id } }
        assertTrue(DeviceInfo.duid.isNotEmpty())
        val device = post.run { listOf(duid, hardware_info.device_type, product_info.product_name, software_info.app_instance_id) }
        assertEquals(listOf(DeviceInfo.duid, "TV", "MP", ""), device) // the policy's attribute "app_instance_id": 0 blanks it
        waitFor { rows(App_Boot.id).isEmpty() && rows(App_Launch.id).isEmpty() }
    }

    @Test
    fun eventsThePolicySwitchesOffAreNeitherStoredNorSentButBootEventsAlwaysAre() {
        EventManager.onEvent(ctx, Gdpr_checkbox, "true") // "030106": 0
        MMCache.appPolicy!!.switch_status = 0
        EventManager.onEvent(ctx, Gdpr_detail_page_view) // "030200": 1, but the switch is off
        EventManager.onEvent(ctx, App_Boot)
        waitFor { received(App_Boot).isNotEmpty() }
        assertTrue(received(Gdpr_checkbox).isEmpty() && received(Gdpr_detail_page_view).isEmpty())
        assertTrue(rows(Gdpr_checkbox.id).isEmpty() && rows(Gdpr_detail_page_view.id).isEmpty())
    }

    @Test
    fun anEventTheServerRefusesStaysStoredUntilSendLocalOBEventDeliversIt() {
        StandInServer.eventsUp = false
        EventManager.onEvent(ctx, Gdpr_skip)
        waitFor { StandInServer.posts.any { p -> p.event_data.any { it.id == Gdpr_skip.id } } && rows(Gdpr_skip.id).isNotEmpty() }
        StandInServer.eventsUp = true
        EventManager.sendLocalOBEvent(ctx)
        waitFor { received(Gdpr_skip).isNotEmpty() && rows(Gdpr_skip.id).isEmpty() }
    }

    @Test
    fun gdprLinkClicksAreReportedWithTheirIds() {
        val gdpr = Robolectric.buildActivity(MPGDPRAty::class.java).setup().get()
        val reported = { StandInServer.events.map { it.id }.filter { it in listOf("030101", "030102", "030103") } }
        listOf(R.id.mp_gdpr_terms_of_use, R.id.mp_gdpr_cookies_policy, R.id.mp_gdpr_privacy_policy).forEachIndexed { i, link ->
            gdpr.findViewById<View>(link).performClick()
            waitFor { reported().size > i }
        }
        assertEquals(listOf("030103", "030101", "030102"), reported())
    }

    @Test
    fun aJsonEventKeepsItsTimestampAndOnlyTheMainAddressOfItsUrl() {
        EventManager.onEvent(ctx, """{"id":"030104","timestamp":"1700000000000","content":"https://www.example.com/watch?v=1"}""")
        waitFor { received(Gdpr_accept).isNotEmpty() }
        assertEquals(listOf("1700000000000", "https://www.example.com"), received(Gdpr_accept).single().run { listOf(timestamp, content) })
    }

    @Test
    fun theNetworkTypeIsThatOfTheActiveNetwork() {
        val connectivity = ctx.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        waitFor { shadowOf(connectivity).networkCallbacks.isNotEmpty() } // MyApplication's
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertEquals("WIFI", MMCache.eventInfo["network_type"])
    }

    @Test
    fun theHighestSequenceNumberSurvivesARestart() {
        val seq = (MMCache.eventMaxSeq + 100).also { MMCache.eventMaxSeq = it }
        MMCache.saveData(ctx)
        waitFor { rows("----").any { it.seq >= seq } }
        MMCache.eventMaxSeq = 0
        MMCache.loadData(ctx)
        waitFor { MMCache.eventMaxSeq >= seq }
        EventManager.onEvent(ctx, Gdpr_accept)
        waitFor { received(Gdpr_accept).isNotEmpty() }
        assertTrue(received(Gdpr_accept).single().seq > seq)
    }
}
