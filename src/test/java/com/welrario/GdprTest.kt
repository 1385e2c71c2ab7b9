package com.welrario

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Switch
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.Gson
import com.welrario.metaxplay.R
import com.welrario.mp.aty.*
import com.welrario.mp.data.MPGDPR
import com.welrario.mp.http.data.AppPolicy
import com.welrario.ob.aty.OBWebTabAty
import com.welrario.ob.cache.MMCache
import com.welrario.ob.conf.DeviceInfo
import com.welrario.stubs.StandInServer
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GdprTest : AppTest() {
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    @Before
    fun reset() {
        MMCache.appPolicy = null
        MMCache.gdprState = null
        StandInServer.choices.clear()
    }

    /** What OBWebTabAty keeps of the server's policy: switch on, version 1, no choice yet. */
    private fun cachePolicy(countDown: Int = 86400) {
        MMCache.appPolicy = Gson().fromJson(File("stubs/data/policy.json").readText(), AppPolicy::class.java)
        MMCache.gdprState = MPGDPR(1, -1, countDown, 86400, 1, "1")
    }

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T = shadowOf(from).nextStartedActivity
        .also { assertEquals(cls.name, it.component!!.className) }.let { Robolectric.buildActivity(cls, it).setup().get() }

    @Test
    fun bootWithoutPolicyOpensTheConsentScreenWhichAcceptsOnlyWhenTickedThenTheAnnouncementShowsOnce() {
        val home = Robolectric.buildActivity(OBWebTabAty::class.java, launcher).setup()
        waitFor { shadowOf(home.get()).peekNextStartedActivity() != null }
        val gdpr = follow(home.get(), MPGDPRAty::class.java)
        gdpr.findViewById<View>(R.id.mp_gdpr_accept).performClick()
        assertEquals(View.VISIBLE to false, gdpr.findViewById<View>(R.id.mp_gdpr_checkbox_tip).visibility to gdpr.isFinishing)
        gdpr.findViewById<View>(R.id.mp_gdpr_checkbox).performClick()
        gdpr.findViewById<View>(R.id.mp_gdpr_accept).performClick()
        assertTrue(gdpr.isFinishing)
        waitFor { StandInServer.choices[DeviceInfo.duid] == 1 }
        repeat(2) { time -> // back from the consent screen, then a later return
            home.pause().resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val dialog = home.get().supportFragmentManager.findFragmentByTag("announcement") as DialogFragment?
            assertEquals(time == 0, dialog != null)
            dialog?.dismiss()
        }
    }

    @Test
    fun aPolicyLinkOpensTheDetailScreenWithThatItemsHtml() {
        cachePolicy()
        // Robolectric's config means touch mode before attach: the chosen item can't take the focus in onCreate as on a TV
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val gdpr = Robolectric.buildActivity(MPGDPRAty::class.java).setup().get()
        gdpr.findViewById<View>(R.id.mp_gdpr_cookies_policy).performClick()
        val detail = follow(gdpr, MPGDPRDetailAty::class.java)
        assertEquals("<p>Cookies policy</p>", shadowOf(detail.findViewById<WebView>(R.id.mp_gdpr_content)).lastLoadDataWithBaseURL.data)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.mp_gdpr_agree).visibility)
    }

    @Test
    fun settingsShowAboutOnceChosenWhoseSwitchSendsTheNewChoiceAndClearTheCache() {
        cachePolicy()
        val before = Robolectric.buildActivity(MPSettingAty::class.java).setup().get()
        assertEquals(View.GONE, before.findViewById<View>(R.id.mp_setting_about).visibility)
        MMCache.gdprState!!.isUserAgreeGDPR = 1
        val settings = Robolectric.buildActivity(MPSettingAty::class.java).setup().get()
        settings.findViewById<View>(R.id.mp_setting_about).performClick()
        val switch = follow(settings, MPGDPRDetailAty::class.java).findViewById<Switch>(R.id.mp_gdpr_switch)
        assertTrue(switch.isChecked)
        switch.performClick()
        waitFor { StandInServer.choices[DeviceInfo.duid] == 0 }
        val cached = File(settings.cacheDir, "page.tmp").apply { writeText("x") }
        settings.findViewById<View>(R.id.mp_setting_clear).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.mp_setting_clear_success) }
        assertFalse(cached.exists())
    }

    @Test
    fun aPolicyWithTheChoiceMadeOpensNoConsentScreen() {
        DeviceInfo.duid = "d1"
        MMCache.saveData(RuntimeEnvironment.getApplication()) // the device's id, kept from an earlier start
        StandInServer.choices["d1"] = 1 // and the choice made then
        val home = Robolectric.buildActivity(OBWebTabAty::class.java, launcher).setup().get()
        waitFor { MMCache.gdprState?.isUserAgreeGDPR == 1 }
        assertTrue(home.isAfterGDPRShown)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aStoredPolicySurvivesARestartAndTheServersCode2KeepsIt() {
        cachePolicy(countDown = 1) // due for a refresh at the next boot
        MMCache.appPolicy!!.privacy_policy_html = "<p>cached</p>"
        MMCache.gdprState!!.isUserAgreeGDPR = 1
        MMCache.saveData(RuntimeEnvironment.getApplication())
        reset()
        val home = Robolectric.buildActivity(OBWebTabAty::class.java, launcher).setup().get()
        waitFor { MMCache.gdprState?.expireTimeCountDown == 86400 }
        assertEquals("<p>cached</p>", MMCache.appPolicy?.privacy_policy_html)
        assertEquals(1, MMCache.gdprState?.isUserAgreeGDPR)
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
