/*
 * Turns a recommendation response into TV launcher collections and items. The JSON payload is
 * parsed into WNData and the MMCache media maps are cleared. Each feed then becomes a
 * TvMediaCollection and each of its items a TvMediaMetadata in the repositories. Both repositories
 * are then written to storage before WatchNextTools receives the same response.
 */
package com.welrario.ob.recommend.worker

import android.net.Uri
import com.google.gson.Gson
import com.welrario.mp.MyApplication
import com.welrario.mp.watchnext.WNData
import com.welrario.mp.watchnext.WatchNextTools
import com.welrario.ob.cache.MMCache
import com.welrario.ob.http.api.data.OBDataParent
import com.welrario.ob.recommend.model.TvMediaCollection
import com.welrario.ob.recommend.model.TvMediaCollectionRepository
import com.welrario.ob.recommend.model.TvMediaMetadata
import com.welrario.ob.recommend.model.TvMediaMetadataRepository

object TvMediaSynchronizer {

    fun synchronize(result: OBDataParent<String>) {
        val ctx = MyApplication.instance
        // The parse below reads dataReal, so convertString has to run first.
        result.convertString()
        // A payload that fails to parse, or parses to null, ends the call before anything is
        // cleared, so the previous data stays.
        val data = try {
            Gson().fromJson(result.dataReal, WNData::class.java)
        } catch (e: Exception) {
            null
        } ?: return

        // the store mirrors the latest feed, as the launcher channels do
        MMCache.mediaCollectionMap.clear()
        MMCache.mediaMetadataMap.clear()
        // A null feed list leaves the cleared maps empty, but storage is still rewritten below. An
        // empty art_uri becomes a null image rather than a parsed Uri.
        data.feed?.forEach { feed ->
            TvMediaCollectionRepository.insert(
                listOf(
                    TvMediaCollection(
                        feed.mId,
                        feed.title,
                        feed.description,
                        if (feed.art_uri.isEmpty()) null else Uri.parse(feed.art_uri)
                    )
                )
            )
            // Each item is linked to its feed through collection_id = feed.mId.
            // end_time_utc_millis is widened to Long, and tab_id is stored as text in home_focus.
            feed.items?.forEach {
                TvMediaMetadataRepository.insert(
                    TvMediaMetadata(
                        mId = it.mId,
                        collection_id = feed.mId,
                        intent_uri = it.intent_uri,
                        poster_art_aspect_ratio = it.poster_art_aspect_ratio,
                        poster_art_uri = it.poster_art_uri,
                        title = it.title,
                        short_description = it.description,
                        weight = it.weight,
                        end_time_utc_millis = it.end_time_utc_millis.toLong(),
                        deeplink_type = it.deeplink_type,
                        back_key = it.back_key,
                        intent_uri_key = it.intent_uri_key,
                        type = it.type,
                        home_focus = it.tab_id.toString()
                    )
                )
            }
        }
        // Storage is written once, after all feeds are added, with collections first and items
        // second.
        TvMediaCollectionRepository.insertDB(ctx)
        TvMediaMetadataRepository.insertDB(ctx)

        // WatchNextTools gets the raw response, not the parsed WNData.
        WatchNextTools.onDataSuccess(ctx, result)
    }
}
