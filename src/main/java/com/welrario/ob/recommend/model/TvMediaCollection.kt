package com.welrario.ob.recommend.model

import android.net.Uri
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.parcelize.Parcelize

/**
 * 分类
 */
@Parcelize
@Entity(tableName = "media_collection")
data class TvMediaCollection(
    @PrimaryKey
    val mId: String,
    val title: String,
    val description: String,
    val art_uri: Uri? = null
) :
    Parcelable
