/*
 * Keeps collections in the in-memory MMCache.mediaCollectionMap keyed by mId, with the Room table
 * as backing store. initMap loads stored rows into the map. insert, findAll and delete touch only
 * the map. insertDB replaces the whole table with the map's current values. The repository
 * instance is created lazily from the database singleton's DAO.
 */
package com.welrario.ob.recommend.model

import android.content.Context

import com.welrario.ob.cache.MMCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class TvMediaCollectionRepository(private val dao: TvMediaCollectionDAO) {
    companion object {
        var instance: TvMediaCollectionRepository? = null
        private fun getInstance(dao: TvMediaCollectionDAO): TvMediaCollectionRepository {
            return instance ?: synchronized(this) {
                instance ?: TvMediaCollectionRepository(dao).also { instance = it }
            }
        }

        fun repository(context: Context): TvMediaCollectionRepository {
            return getInstance(TvMediaDatabase.getInstance(context).collections())
        }

        fun initMap(context: Context) {
            // Stored rows overwrite map entries with the same mId; other entries already in the
            // map stay.
            val localAll: List<TvMediaCollection>? = repository(context).dao.findAll()
            localAll?.apply {
                insert(this)
            }
        }

        fun insertDB(context: Context) {
            // Blocks the caller until the IO-dispatched transaction finishes. The copied snapshot
            // of the map's values replaces the table.
            runBlocking(Dispatchers.IO) {
                val list = ArrayList(MMCache.mediaCollectionMap.values)
                repository(context).dao.insertDB(list)
            }
        }

        fun insert(list: List<TvMediaCollection>) {
            for (it in list) {
                MMCache.mediaCollectionMap[it.mId] = it
            }
        }

        fun findAll(): List<TvMediaCollection> {
            return ArrayList(MMCache.mediaCollectionMap.values)
        }

        /**
         * Removes the entry from the map only. The row stays in the database until the next
         * insertDB rewrites the table.
         */
        fun delete(data: TvMediaCollection) {
            MMCache.mediaCollectionMap.remove(data.mId)
        }
    }
}
