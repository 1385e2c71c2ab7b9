package com.welrario

import android.content.Intent
import android.media.tv.TvContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welrario.ob.aty.OBWebTabAty
import com.welrario.stubs.StandInServer
import com.welrario.stubs.UpgradeStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start (not a test): runs the app in Robolectric as Android would, MyApplication then OBWebTabAty
 * from the launcher, with the stand-ins running, and prints what a user would see and what the servers received.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart : AppTest() {
    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val home = Robolectric.buildActivity(OBWebTabAty::class.java, launch).setup().get()
        println("== launched ${home.javaClass.simpleName}; the web view loads ${shadowOf(home.webView).lastLoadedUrl}")
        runCatching { waitFor { StandInServer.served.size >= 3 && shadowOf(home).peekNextStartedActivity() != null } }
        Thread.sleep(1000)
        shadowOf(home.mainLooper).idle()
        var front: FragmentActivity = home
        while (true) {
            val next = shadowOf(front).nextStartedActivity ?: break
            val aty = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<FragmentActivity>, next).setup().get()
            println("== opened ${aty.javaClass.simpleName}, showing: ${texts(aty.window.decorView)}")
            front = aty
        }
        println("== activity in front: ${front.javaClass.simpleName}")
        ShadowDialog.getLatestDialog()?.let { println("== dialog: ${texts(it.window!!.decorView)}") }
        home.contentResolver.query(TvContract.Channels.CONTENT_URI, null, null, null, null)?.use {
            println("== launcher channels: ${it.count}")
        }
        println("== requests served:")
        (StandInServer.served + UpgradeStandIn.paths).forEach { println("   $it") }
        println("== events received: ${StandInServer.events.map { it.id }}")
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() && v.isShown }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
