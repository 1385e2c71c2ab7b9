package com.welrario

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.welrario.metaxplay.R
import com.welrario.ob.aty.OBWebTabAty
import com.welrario.ob.upgrade.UpgradeBuilder
import com.welrario.ob.upgrade.UpgradeDialog
import com.welrario.ob.upgrade.UpgradeHelper
import com.welrario.ob.upgrade.Version
import com.welrario.stubs.UpgradeStandIn
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class UpgradeTest : AppTest() {
    private lateinit var aty: OBWebTabAty

    private fun launch() {
        UpgradeHelper.recycle() // the helper and its dialog are static: one JVM runs all tests of this class
        UpgradeStandIn.paths.clear()
        aty = Robolectric.buildActivity(OBWebTabAty::class.java).setup().get()
    }

    private fun dialog() = aty.supportFragmentManager.findFragmentByTag("Upgrade notice") as? UpgradeDialog
    private fun <T : View> view(id: Int): T = dialog()!!.requireView().findViewById(id)
    /**
     * Counts only apk downloads; launch clears the recorded paths, so the count covers the current
     * test alone.
     */
    private fun downloads() = UpgradeStandIn.paths.count { it.endsWith("/download") }
    /** the stand-in's version data, changed by [edit] */
    private fun serverData(edit: (String) -> String) = File.createTempFile("upgrade", ".json").apply {
        writeText(edit(File("stubs/data/upgrade.json").readText())); deleteOnExit()
    }.path

    @After
    fun closeDialog() {
        // Restores the default data so that a file edited by one test does not reach the next.
        UpgradeStandIn.dataFile = "stubs/data/upgrade.json"
        // The guard covers tests that never launch. Dismissal is asynchronous, so wait until the
        // fragment is gone.
        if (::aty.isInitialized) dialog()?.let { it.dismiss(); waitFor { dialog() == null } }
    }

    @Test
    fun versionsCompareNumberByNumber() {
        // Parts compare as numbers, left to right: the third part, 1 < 2, decides before the extra
        // fourth part. Likewise 10 > 9, although "10" sorts before "9" as text.
        assertTrue(Version("1.0.1.195") < Version("1.0.2"))
        assertTrue(Version("1.0.10") > Version("1.0.9"))
        assertEquals(0, Version("1.0.2").compareTo(Version("1.0.2")))
    }

    @Test
    fun newerVersionIsDownloadedWithProgressThenInstalledThroughTheFileProvider() {
        launch()
        shadowOf(aty.packageManager).setCanRequestPackageInstalls(true)
        UpgradeStandIn.gate = CountDownLatch(1)
        UpgradeHelper.init(UpgradeBuilder().langBtnInstall("Install").langBtnUpdateNow("Update").isGooglePlay(false))
        UpgradeHelper.checkUpgrade(aty)
        waitFor { dialog()?.view != null }
        view<Button>(R.id.upgrade_btn_yes).performClick()
        waitFor { view<ProgressBar>(R.id.upgrade_progress).run { visibility == View.VISIBLE && progress == 50 } }
        UpgradeStandIn.gate!!.countDown()
        waitFor { UpgradeHelper.viewModel?.downloadProgress?.value?.first == 100L }
        shadowOf(aty.mainLooper).idleFor(Duration.ofSeconds(1)) // the helper checks the file 1 s after the download
        val apk = File(aty.getExternalFilesDir(null), "1.0.2.mt.apk")
        assertArrayEquals(UpgradeStandIn.apk, apk.readBytes())
        assertEquals("Install", view<Button>(R.id.upgrade_btn_yes).text)
        view<Button>(R.id.upgrade_btn_yes).performClick()
        val install = shadowOf(aty).nextStartedActivity // the most recent
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The apk reaches the installer as a content URI, since Android 7 and later reject file
        // URIs passed in intents.
        assertEquals("com.welrario.metaxplay.provider", install.data!!.authority)
        assertEquals(apk.name, install.data!!.lastPathSegment)
        // The Install click reuses the downloaded file instead of fetching it again.
        assertEquals(1, downloads())
    }

    @Test
    fun aDownloadRequestTheServerRefusesClosesTheDialog() {
        UpgradeStandIn.dataFile = serverData { it.replace("\"force\"", "\"download_url\": \"${System.getProperty("metax.server")}/no/such.apk\", \"force\"") }
        launch()
        UpgradeHelper.init(UpgradeBuilder().langBtnInstall("Install").langBtnUpdateNow("Update").isGooglePlay(false))
        UpgradeHelper.checkUpgrade(aty)
        waitFor { dialog()?.view != null }
        view<Button>(R.id.upgrade_btn_yes).performClick()
        waitFor { dialog() == null }
    }

    @Test
    fun googlePlayBuildOpensTheStoreAndLaterCloses() {
        launch()
        aty.startUpgradeAction()
        waitFor { dialog()?.view != null }
        view<Button>(R.id.upgrade_btn_yes).performClick()
        val store = shadowOf(aty).nextStartedActivity
        assertEquals("market://details?id=com.welrario.metaxplay", store.dataString)
        assertEquals("com.android.vending", store.component!!.packageName)
        // The dialog stays open after the store starts; only this button closes it.
        view<Button>(R.id.upgrade_btn_no).performClick()
        waitFor { dialog() == null }
        assertEquals(0, downloads())
    }

    @Test
    fun noNewerVersionShowsNoDialogAndDownloadsNothing() {
        UpgradeStandIn.dataFile = "no/such/file"
        launch()
        aty.startUpgradeAction()
        // Waits for the check to finish before asserting that nothing appeared.
        waitFor { UpgradeHelper.viewModel?.version?.value != null }
        assertNull(dialog())
        assertEquals(0, downloads())
        assertTrue(aty.getExternalFilesDir(null)!!.list()!!.isEmpty())
    }

    @Test
    fun theInstalledVersionOfferedAgainShowsNoDialog() {
        UpgradeStandIn.dataFile = serverData { it.replace("1.0.2", "1.0.1.195") }
        launch()
        aty.startUpgradeAction()
        waitFor { UpgradeHelper.viewModel?.version?.value != null }
        // Runs pending main-thread work, so a dialog about to be shown would already exist before
        // the null check.
        shadowOf(aty.mainLooper).idle()
        assertNull(dialog())
    }
}
