package com.welrario

import android.view.ViewGroup
import com.welrario.ob.aty.OBSplashAty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OBSplashAtyTest : AppTest() {
    @Test
    fun showsItsLayoutThenFinishesAfterItsDelay() {
        val splash = Robolectric.buildActivity(OBSplashAty::class.java).setup().get()
        assertEquals(1, splash.findViewById<ViewGroup>(android.R.id.content).childCount)
        assertFalse(splash.isFinishing)
        shadowOf(splash.mainLooper).idleFor(Duration.ofMillis(300))
        assertTrue(splash.isFinishing)
    }
}
