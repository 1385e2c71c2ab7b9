package com.welrario

import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.welrario.ob.aty.OBWebTabAty
import com.welrario.ob.cache.MMCache
import com.welrario.ob.recommend.model.TvMediaDatabase
import com.welrario.ob.recommend.util.TvLauncherUtils
import com.welrario.ob.utils.AESTools
import com.welrario.ob.utils.UrlTools
import com.welrario.stubs.StandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class RecommendationTest : AppTest() {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    private val page = "https://www.metax.example/play/"

    @Before
    fun reset() {
        MMCache.mediaMetadataMap.clear()
        MMCache.mediaCollectionMap.clear()
        StandInServer.events.clear()
    }

    private fun start(intent: Intent): ActivityController<OBWebTabAty> =
        Robolectric.buildActivity(OBWebTabAty::class.java, intent).setup()

    private fun launcher() = start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    private fun loaded(c: ActivityController<OBWebTabAty>) = shadowOf(c.get().webView).lastLoadedUrl

    /** rows of the launcher's provider table, each as column -> value */
    private fun rows(uri: Uri): List<Map<String, String?>> = ctx.contentResolver.query(uri, null, null, null, null)!!.use { c ->
        generateSequence { if (c.moveToNext()) c.columnNames.associateWith { c.getString(c.getColumnIndex(it)) } else null }.toList()
    }

    private fun programs() = rows(TvContract.PreviewPrograms.CONTENT_URI)

    /** the DeepLinkType events the server received (the app may send one again from its store), as maps */
    private fun deepLinkEvents() =
        StandInServer.events.filter { it.id == "010106" }.map { Gson().fromJson(it.content, Map::class.java) }.toSet()

    private fun event(type: String, url: String? = null) = mapOf("DeepLinkType" to type) + (url?.let { mapOf("url" to it) } ?: emptyMap())

    private fun synced(): ActivityController<OBWebTabAty> = launcher().also { waitFor { programs().size == 4 } }

    @Test
    fun servedFeedEndsAsLauncherChannelsAndStoredItems() {
        synced()
        val channels = rows(TvContract.Channels.CONTENT_URI)
        assertEquals(listOf("Movies", "Series"), channels.map { it[TvContract.Channels.COLUMN_DISPLAY_NAME] })
        val byChannel = programs().groupBy({ it[TvContract.PreviewPrograms.COLUMN_CHANNEL_ID] }, { it[TvContract.PreviewPrograms.COLUMN_TITLE] })
        assertEquals(listOf(listOf("Movie One", "Movie Two"), listOf("Series One", "Series Two")), channels.map { byChannel[it["_id"]] })

        val (collections, items) = runBlocking(Dispatchers.IO) {
            TvMediaDatabase.getInstance(ctx).run { collections().findAll() to metadata().findAll() }
        }
        assertEquals(listOf("c1", "c2"), collections.map { it.mId })
        assertEquals(mapOf("p11" to "c1", "p12" to "c1", "p21" to "c2", "p22" to "c2"), items.associate { it.mId to it.collection_id })
        assertEquals("${page}p21", items.first { it.mId == "p21" }.intent_uri)
    }

    @Test
    fun eachDeepLinkFormOpensItsPageAndIsReported() {
        val address = "${page}secret"
        val encrypted = Base64.encodeToString(
            AESTools().encrypt(address, "AES_KEY_PLACEHOLDER_32_BYTES_xxx", "1234567890123456"), Base64.NO_WRAP
        )
        assertEquals(address, loaded(start(view("metax://ec-$encrypted"))))

        val home = synced()
        // the program WatchNextTools published on the launcher: metax://<encoded url>/<type>
        val program = programs().first { it[TvContract.PreviewPrograms.COLUMN_TITLE] == "Series Two" }
        val programIntent = Intent.parseUri(program[TvContract.PreviewPrograms.COLUMN_INTENT_URI], Intent.URI_INTENT_SCHEME)
        home.newIntent(programIntent)
        assertEquals("${page}p22", loaded(home))

        // of a list the last link is the back page, the one before it opens on top
        home.newIntent(view("""[{"url":"${page}top"},{"url":"${page}back"}]"""))
        assertEquals("${page}top", loaded(home))

        home.newIntent(view("https://${TvLauncherUtils.hostName}/program/p11"))
        assertEquals("${page}p11", loaded(home))
        home.newIntent(view("https://${TvLauncherUtils.hostName}/channel/c2"))
        assertEquals("${page}p11", loaded(home))

        val reported = listOf(
            event("recommendApi", address), event(programIntent.data!!.path!!, "${page}p22"),
            event("old_deeplink", "${page}top"), event("old_deeplink", "${page}p11"), event("old_deeplink")
        )
        waitFor { deepLinkEvents().containsAll(reported) }
    }

    @Test
    fun brokenEncryptedLinkOpensTheHomePage() {
        val home = start(view("metax://ec-bm90IGVuY3J5cHRlZA=="))
        assertEquals(UrlTools.url_Home, loaded(home))
        home.newIntent(view("metax://ec-%%%"))
        assertEquals(UrlTools.url_Home, loaded(home))
        // the Base64 payload that holds no cipher text decrypts to an empty address: reported, nothing opened
        waitFor { deepLinkEvents().containsAll(listOf(event("recommendApi"), event("recommendApi", ""))) }
    }
}
