/*
 * Keeps TvMediaMetadata in memory in MMCache.mediaMetadataMap, keyed by mId, and syncs that map
 * with the Room table. initMap loads the table into the map, and insertDB writes the map back over
 * the table. Lookups, inserts and deletes touch only the map, so their changes reach the database
 * only when insertDB runs afterwards.
 */
package com.welrario.ob.recommend.model

import android.content.Context
import com.welrario.ob.cache.MMCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class TvMediaMetadataRepository(
    val dao: TvMediaMetadataDAO
) {

    companion object {

        var instance: TvMediaMetadataRepository? = null

        /**
         * This is double-checked locking. The dao argument matters only on the first call, and
         * later calls return the stored instance whatever dao is passed.
         */
        private fun getInstance(dao: TvMediaMetadataDAO): TvMediaMetadataRepository {
            return instance ?: synchronized(this) {
                instance ?: TvMediaMetadataRepository(dao).also {
                    instance = it
                }
            }
        }

        fun repository(context: Context): TvMediaMetadataRepository {
            return getInstance(TvMediaDatabase.getInstance(context).metadata())
        }

        fun initMap(context: Context) {
            // Loaded rows are merged into the map. Entries with the same mId are overwritten, and
            // entries not in the database stay.
            repository(context).dao.findAll()?.let {
                insert(it)
            }
        }

        /**
         * The caller is blocked until the database replace finishes. The map values are copied
         * into a list first.
         */
        fun insertDB(context: Context) = runBlocking(Dispatchers.IO) {
            val list = arrayListOf<TvMediaMetadata>().apply {
                for ((_, value) in MMCache.mediaMetadataMap) {
                    add(value)
                }
            }
            repository(context).dao.insertDB(list)
        }

        fun findAll(): List<TvMediaMetadata> {
            val list = arrayListOf<TvMediaMetadata>()
            for ((_, value) in MMCache.mediaMetadataMap) {
                list.add(value)
            }
            return list
        }

        fun findById(id: String): TvMediaMetadata? {
            return MMCache.mediaMetadataMap[id]
        }

        fun insert(data: TvMediaMetadata) {
            MMCache.mediaMetadataMap[data.mId] = data
        }

        fun delete(data: TvMediaMetadata) {
            MMCache.mediaMetadataMap.remove(data.mId)
        }

        fun findByCollection(collectId: String): List<TvMediaMetadata> {
            return findAll().filter {
                collectId == it.collection_id
            }
        }

        /**
         * A later item overwrites an earlier one with the same mId. For example, two items with
         * mId "a" leave only the second.
         */
        fun insert(list: List<TvMediaMetadata>) {
            for (i in list) {
                MMCache.mediaMetadataMap[i.mId] = i
            }
        }
    }
}
