package com.welrario

import android.os.Looper
import com.welrario.stubs.StandInServer
import com.welrario.stubs.TvProviderStandIn
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the tests share: the stand-in servers and TV provider running, and a wait on the app's background work. */
abstract class AppTest {
    @Before
    fun startStandIns() {
        StandInServer.start()
        Robolectric.setupContentProvider(TvProviderStandIn::class.java, "android.media.tv")
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
