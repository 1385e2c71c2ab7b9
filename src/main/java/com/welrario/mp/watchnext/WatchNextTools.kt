/*
 * Publishes Android TV home-screen preview channels and programs from a JSON payload.
 * onDataSuccess parses the payload with Gson, deletes previously published programs, publishes up
 * to 20 channels with up to 20 programs each, then asks the system to make a channel browsable.
 * Feeds are matched to existing channels by their position in the helper's channel list. Program
 * ids are computed from channel and item indices, so a later clear can delete them by id without
 * querying. Channel and program intents all open the same activity with a metax URI.
 */
package com.welrario.mp.watchnext

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri

import androidx.tvprovider.media.tv.PreviewChannel
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat

import com.google.gson.Gson
import com.welrario.metaxplay.BuildConfig
import com.welrario.metaxplay.R
import com.welrario.ob.http.api.data.OBDataParent

import java.net.URLEncoder
import java.util.ArrayList

object WatchNextTools {
    /**
     * Caps how many feeds become channels; feeds at this index or above are skipped.
     */
    val maxChannel = 20
    val maxChannelProgram = 20

    fun onDataSuccess(ctx: Context, data: OBDataParent<String>) {
        // A malformed payload yields null instead of throwing, so clearing still runs and
        // inflateAllProgram then returns at once, leaving nothing published.
        val d: WNData? = try {
            Gson().fromJson(data.dataReal, WNData::class.java)
        } catch (e: Exception) {
            null
        }
        // Clearing first frees the fixed program ids that inflateAllProgram is about to reuse.
        clearChannel(ctx)
        inflateAllProgram(ctx, d)
        resumeChannel(ctx)
    }

    fun inflateAllProgram(ctx: Context, d: WNData?) {
        d ?: return
        // Read once so each feed can look up the channel at its own index; if the query fails,
        // every feed publishes a new channel.
        val channels = try {
            val pch = PreviewChannelHelper(ctx)
            pch.allChannels
        } catch (e: Exception) {
            null
        }
        d.feed?.forEachIndexed { index, eachFeed ->
            if (index < maxChannel) {
                val data = addOrUpdateChannelByIndex(ctx, channels, index, eachFeed)
                if (data != null) {
                    val c_id = data.first
                    // -1 marks a channel that could not be published or updated, and its items are
                    // skipped.
                    if (c_id != -1L) {
                        eachFeed.items?.forEachIndexed { l_index, eachItem ->
                            if (l_index < maxChannelProgram) {
                                // Example: feed 0, item 0 gives id 880000001.
                                val p_id = getProgramId(index, l_index)
                                try {
                                    publishProgram(
                                        ctx,
                                        c_id,
                                        data.second,
                                        p_id,
                                        eachItem.poster_art_uri,
                                        eachItem.intent_uri,
                                        eachItem.title,
                                        eachItem.description
                                    )
                                } catch (e: Exception) {
                                    // One failing program is logged and the remaining items still
                                    // publish.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Both returns build a Pair, so the result is never null; on success it carries the channel id
     * and its Channel_<index> tag.
     */
    private fun addOrUpdateChannelByIndex(
        ctx: Context,
        channels: List<PreviewChannel?>?,
        index: Int,
        itemData: WNDataFeed
    ): Pair<Long, String>? {
        // This is a match by position: feed index 2 reuses whatever channel sits third in the
        // helper's list, whatever its internal provider id.
        val channel = if (channels != null && index < channels.size) {
            channels[index]
        } else {
            null
        }
        try {
            val pair = publishChannel(ctx, index.toString(), "", itemData.title, itemData.description)
            val channelId = if (channel == null) {
                val pch = PreviewChannelHelper(ctx)
                pch.publishChannel(pair.first)
            } else {
                val pchelp = PreviewChannelHelper(ctx)
                // Updating keeps the existing channel id, so new programs attach to the same row.
                pchelp.updatePreviewChannel(channel.id, pair.first)
                channel.id
            }
            return Pair(channelId, pair.second)
        } catch (e: Exception) {
            // Any failure, including the logo cast in publishChannel, becomes the -1 id that
            // inflateAllProgram checks.
            return Pair(-1L, "")
        }
    }

    /**
     * Deletes the preview programs of the given channel, or all of them when [c_id] is -1.
     */
    fun clearProgramByChannel(ctx: Context, c_id: Long = -1L) {
        val programs = ArrayList<PreviewProgram>()
        try {
            // Reads every preview program row and filters by channel in memory.
            val cursor = ctx.contentResolver.query(
                TvContractCompat.PreviewPrograms.CONTENT_URI,
                PreviewProgram.PROJECTION,
                null,
                null,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val program = PreviewProgram.fromCursor(cursor)
                    if (program != null) {
                        if (c_id == -1L) {
                            programs.add(program)
                        } else if (program.channelId == c_id) {
                            programs.add(program)
                        }
                    }
                } while (cursor.moveToNext())
            }
            // Deletions run after the cursor is closed. Unlike the query, a failing delete is not
            // caught here and reaches the caller.
            cursor?.close()
        } catch (e: Exception) {
        }

        programs.forEach {
            PreviewChannelHelper(ctx).deletePreviewProgram(it.id)
        }

    }

    /**
     * Removes previously published preview programs.
     */
    fun clearChannel(ctx: Context) {
        clearOldChannel(ctx)
        clearNewChannel(ctx)
    }

    private fun clearNewChannel(ctx: Context) {
        // Deletes the ids getProgramId yields for these index pairs. Deleting an id that has no
        // program throws, and the exception is ignored.
        for (i in 0 until maxChannel - 1) {
            for (l_index in 0 until maxChannelProgram - 1) {
                val p_id = getProgramId(i, l_index)
                try {
                    PreviewChannelHelper(ctx).deletePreviewProgram(p_id)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun clearOldChannel(ctx: Context) {
        // First removes every preview program the query returns, then tries the plain ids 1
        // through 300 one by one.
        clearProgramByChannel(ctx)
        for (i in 1..300) {
            try {
                PreviewChannelHelper(ctx).deletePreviewProgram(i.toLong())
            } catch (e: Exception) {
            }

        }

    }


    fun resumeChannel(ctx: Context) {
        try {
            val allChannels = PreviewChannelHelper(ctx).allChannels
            allChannels?.also {
                // Only the last channel in the list is requested. An empty list makes last()
                // throw, and the catch absorbs it.
                TvContractCompat.requestChannelBrowsable(ctx, allChannels.last().id)
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Only builds the channel. The caller inserts or updates it through PreviewChannelHelper.
     */
    fun publishChannel(
        ctx: Context,
        id: String,
        url: String,
        title: String,
        description: String
    ): Pair<PreviewChannel, String> {
        // The drawable must be a BitmapDrawable, or the cast throws.
        val logo = (ctx.getDrawable(R.mipmap.mp_recommend_icon) as BitmapDrawable).bitmap
        // Returned with the channel so programs can embed it in their intent URIs.
        val s = "Channel_${id}"
        val builder = PreviewChannel.Builder()
            .setInternalProviderId(id)
            .setLogo(logo)
            .setDisplayName("${title}")
            .setAppLinkIntent(getIntentByType(url, s))
            .setDescription(description)
        return builder.build() to s
    }

    fun publishProgram(
        ctx: Context,
        channelId: Long,
        channel_internal_Id: String,
        id: Long,
        imgUrl: String,
        url: String,
        title: String,
        description: String
    ): Long {

        val builder = PreviewProgram.Builder()
        builder.setChannelId(channelId)
        // The explicit id from getProgramId lets clearNewChannel delete programs without querying.
        builder.setId(id)
        builder.setContentId("x${id}")
        builder.setPosterArtUri(Uri.parse(imgUrl))
        builder.setThumbnailUri(Uri.parse(imgUrl))
        builder.setType(0)
        builder.setTitle(title)
        // With channel_internal_Id "Channel_0", channel id 5 and id 880000001, this is
        // Channel_Channel_0_5_.880000001.
        val s = "Channel_${channel_internal_Id}_${channelId}_.${id}"
        builder.setIntent(getIntentByType(url, s))
        // Empty descriptions are left unset rather than stored as blank.
        if (description.isNotEmpty()) {
            builder.setDescription(description)
        }
        builder.setLastPlaybackPositionMillis(System.currentTimeMillis().toInt())
        val build = builder.build()
        // Returns the id the helper reports for the inserted program.
        return PreviewChannelHelper(ctx).publishPreviewProgram(build)
    }


    private fun getIntentByType(url: String, type: String = "channel"): Intent {
        return getIntent("metax://${URLEncoder.encode(url, "utf-8")}/${type}")
    }

    private fun getIntent(url: String): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            // With an explicit component, the intent goes straight to this activity in the app's
            // own package instead of through intent resolution.
            component = ComponentName(
                BuildConfig.APPLICATION_ID,
                "com.welrario.ob.aty.OBWebTabAty"
            )
        }
    }


    /**
     * Fixed program id derived from the channel index [i] and the item index [j].
     */
    private fun getProgramId(i: Int, j: Int): Long {
        val chanelP = i + 1
        val programP = j + 1
        // Each channel gets a base of (i + 1) × 880000000, and items sit at consecutive offsets
        // above it. Example: i = 1, j = 2 gives 1760000000 + 3 = 1760000003.
        val channelBase = (chanelP.toLong()) * 88 * 10000000.toLong()
        return channelBase + programP
    }


}
