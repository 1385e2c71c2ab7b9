/*
 * Wraps HistoryDao in one lazily created shared repository. queryDB reads every history row. The
 * companion insertDB replaces the table with the current values of MMCache.historyMap.
 */
package com.welrario.ob.store.history

import android.content.Context
import com.welrario.ob.cache.MMCache
import com.welrario.ob.store.AppDatabase
import com.welrario.ob.store.entity.HistoryEntity

class HistoryRepository(private val dao: HistoryDao) {

    suspend fun queryDB(): List<HistoryEntity>? {
        return dao.findAll()
    }

    companion object {
        var instance: HistoryRepository? = null

        fun repository(context: Context): HistoryRepository {
            return instance ?: synchronized(this) {
                instance ?: HistoryRepository(AppDatabase.getInstance(context).getHistoryDao()).also {
                    instance = it
                }
            }
        }

        suspend fun insertDB(context: Context) {
            // ArrayList copies the map values at this moment, so later changes to the map do not
            // reach this write.
            repository(context).dao.insertDB(ArrayList(MMCache.historyMap.values))
        }
    }
}
