package com.welrario

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.welrario.metaxplay.R
import com.welrario.mp.aty.MPFeedbackActivity
import com.welrario.stubs.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MPFeedbackActivityTest : AppTest() {
    private lateinit var aty: MPFeedbackActivity
    private val title get() = aty.findViewById<EditText>(R.id.feedbackTitleEditText)
    private val content get() = aty.findViewById<EditText>(R.id.feedbackContent)
    private val submit get() = aty.findViewById<Button>(R.id.feedbackSubmit)
    private val loading get() = aty.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<View>("ob_http_loading")

    @Before
    fun openFeedback() {
        aty = Robolectric.buildActivity(MPFeedbackActivity::class.java).setup().get()
    }

    private fun fill(t: String, c: String) {
        title.setText(t)
        content.setText(c)
    }

    /** Submits the form; loading shows until the server's answer, then the result popup with [image]. */
    private fun submitAndExpectPopup(image: Int) {
        submit.performClick()
        assertNotNull(loading)
        waitFor { loading == null }
        val popup = shadowOf(aty.application).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals(image, shadowOf(popup.contentView.findViewById<ImageView>(R.id.img).drawable).createdFromResId)
    }

    @Test
    fun submitIsEnabledOnlyWhileTitleAndContentAreFilledWithinTheirLengths() {
        assertFalse(submit.isEnabled)
        for ((t, c) in listOf("" to "text", "   " to "text", "x".repeat(300) to "text", "Title" to " ", "Title" to "c".repeat(1024))) {
            fill(t, c)
            assertFalse("'${t.take(9)}' / '${c.take(9)}'", submit.isEnabled)
        }
        fill("  Title  ", "text")
        assertTrue(submit.isEnabled)
        fill(" " + "x".repeat(299) + " ", "c".repeat(1023))
        assertTrue(submit.isEnabled)
    }

    @Test
    fun aFilledFormReachesTheServerAndShowsTheOkPopupWithClearedFields() {
        fill("Playback", "The video stops after a minute")
        submitAndExpectPopup(R.mipmap.mp_http_ok)
        assertTrue(StandInServer.feedback.contains("Playback" to "The video stops after a minute"))
        assertEquals("", title.text.toString())
        assertEquals("", content.text.toString())
        assertFalse(submit.isEnabled)
    }

    @Test
    fun aServerErrorShowsTheFailedPopupAndKeepsTheText() {
        StandInServer.feedbackUp = false
        try {
            fill("Playback", "No sound")
            submitAndExpectPopup(R.mipmap.mp_http_failed)
        } finally {
            StandInServer.feedbackUp = true
        }
        assertEquals("Playback", title.text.toString())
        assertEquals("No sound", content.text.toString())
        assertTrue(submit.isEnabled)
    }
}
