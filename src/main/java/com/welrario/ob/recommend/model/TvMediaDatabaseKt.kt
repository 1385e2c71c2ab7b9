@file:JvmName("TvMediaDatabaseKt")

package com.welrario.ob.recommend.model

const val TV_MEDIA_DATABASE = "tv_media_database"
