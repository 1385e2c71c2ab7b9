/*
 * Declares the Room database, file welrario_app.db, holding the event, history and favourite
 * tables, and exposes one DAO per table. getInstance reads the volatile INSTANCE without locking.
 * Only when it is null does it check again inside the lock before building, so concurrent first
 * calls share one database built on the application context.
 */
package com.welrario.ob.store

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welrario.mp.dr.data.OBEventItem
import com.welrario.mp.dr.data.db.MPEventDao
import com.welrario.ob.store.entity.FavouriteEntity
import com.welrario.ob.store.entity.HistoryEntity
import com.welrario.ob.store.favourite.FavouriteDao
import com.welrario.ob.store.history.HistoryDao

@Database(
    entities = [OBEventItem::class, HistoryEntity::class, FavouriteEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getEventDao(): MPEventDao
    abstract fun getHistoryDao(): HistoryDao
    abstract fun getFavouriteDao(): FavouriteDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room
                    .databaseBuilder(context.applicationContext, AppDatabase::class.java, "welrario_app.db")
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
