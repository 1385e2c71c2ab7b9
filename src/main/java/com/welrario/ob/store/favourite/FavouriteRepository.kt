/*
 * Wraps FavouriteDao in one lazily created shared repository. queryDB reads every favourite row.
 * The companion insertDB replaces the table with the current values of
 * MMCache.favouritehistoryMap.
 */
package com.welrario.ob.store.favourite

import android.content.Context
import com.welrario.ob.cache.MMCache
import com.welrario.ob.store.AppDatabase
import com.welrario.ob.store.entity.FavouriteEntity

class FavouriteRepository(private val dao: FavouriteDao) {

    suspend fun queryDB(): List<FavouriteEntity>? {
        return dao.findAll()
    }

    companion object {
        var instance: FavouriteRepository? = null

        fun repository(context: Context): FavouriteRepository {
            return instance ?: synchronized(this) {
                instance ?: FavouriteRepository(AppDatabase.getInstance(context).getFavouriteDao()).also {
                    instance = it
                }
            }
        }

        suspend fun insertDB(context: Context) {
            // ArrayList copies the map values at this moment, so later changes to the map do not
            // reach this write.
            repository(context).dao.insertDB(ArrayList(MMCache.favouritehistoryMap.values))
        }
    }
}
