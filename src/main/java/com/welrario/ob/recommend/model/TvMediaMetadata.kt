package com.welrario.ob.recommend.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 推荐内容
 */
@Entity
data class TvMediaMetadata(
    @PrimaryKey
    val mId: String,
    val collection_id: String? = null,
    val channel_id: Long? = null,
    val author: String? = null,
    val intent_uri: String? = null,
    val poster_art_aspect_ratio: Int? = null,
    val poster_art_uri: String? = null,
    val title: String? = null,
    val availability: Int? = null,
    val content_id: String? = null,
    val genre: String? = null,
    val offer_price: String? = null,
    val preview_video_uri: String? = null,
    val release_date: String? = null,
    val review_rating: String? = null,
    val review_rating_style: Int? = null,
    val short_description: String? = null,
    val starting_price: String? = null,
    val thumbnail_uri: String? = null,
    val thumbnail_aspect_ratio: Int? = null,
    val video_height: Int? = null,
    val video_width: Int? = null,
    val weight: Int? = null,
    val durationmillis: Long? = null,
    val episode_number: Int? = null,
    val season_display_number: Int? = null,
    val start_time_utc_millis: Long? = null,
    val end_time_utc_millis: Long? = null,
    val canonical_genres: String? = null,
    val content_ratings: String? = null,
    val episode_title: String? = null,
    val interaction_count: Int? = null,
    val interaction_type: Int? = null,
    val internal_provider_id: String? = null,
    val item_count: Int? = null,
    val live: Boolean? = null,
    val logo_uri: String? = null,
    val logo_content_description: String? = null,
    val deeplink_type: Int? = null,
    val back_url: String? = null,
    val back_key: Int? = null,
    val intent_uri_key: Int? = null,
    val type: Int? = null,
    val home_focus: String? = null,
    val hidden: Boolean? = null,
    val watchNext: Boolean? = null,
    val playbackPositionMillis: Long? = null
)
