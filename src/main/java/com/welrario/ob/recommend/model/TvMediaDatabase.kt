/*
 * Room database file tv_media_database, holding tables for TvMediaMetadata and TvMediaCollection
 * at schema version 1, without an exported schema. TvMediaConverters handles the Uri and list
 * columns. The database is built once and shared through getInstance, which gives out the DAOs the
 * repositories use.
 */
package com.welrario.ob.recommend.model

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

const val TV_MEDIA_DATABASE = "tv_media_database"

/**
 * 数据库
 */
@Database(
    entities = [TvMediaMetadata::class, TvMediaCollection::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(TvMediaConverters::class)
abstract class TvMediaDatabase : RoomDatabase() {
    abstract fun metadata(): TvMediaMetadataDAO
    abstract fun collections(): TvMediaCollectionDAO

    companion object {
        val TAG = "TvMediaDatabase"

        @Volatile
        private var INSTANCE: TvMediaDatabase? = null

        /**
         * Double-checked locking. The volatile field lets the fast path skip the lock once the
         * database is built. applicationContext keeps the singleton from holding on to an
         * Activity.
         */
        fun getInstance(context: Context): TvMediaDatabase {
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room
                    .databaseBuilder(
                        context.applicationContext,
                        TvMediaDatabase::class.java,
                        TV_MEDIA_DATABASE
                    )
                    .build()
                // The field is assigned inside the lock, so a caller that was waiting reuses this
                // instance rather than building a second one.
                INSTANCE = instance
                instance
            }
        }
    }
}
