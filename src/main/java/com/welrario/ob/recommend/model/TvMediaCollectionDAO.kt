/*
 * Room DAO for the media_collection table, keyed by mId. Plain insert, update and query calls run
 * on the caller's thread. delete and insertDB are suspend functions.
 */
package com.welrario.ob.recommend.model

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface TvMediaCollectionDAO {

    @Insert
    fun insert(vararg item: TvMediaCollection)

    @Update
    fun update(item: TvMediaCollection)

    @Delete
    suspend fun delete(item: TvMediaCollection)

    @Query("DELETE FROM media_collection")
    fun truncate()

    @Query("SELECT * FROM media_collection WHERE mId = :id")
    fun findById(id: String): TvMediaCollection?

    @Query("SELECT * FROM media_collection")
    fun findAll(): List<TvMediaCollection>

    /**
     * Truncate and insert share one transaction, so the table ends up holding exactly the list. An
     * empty list leaves the table empty. If the insert fails, the truncate is rolled back.
     */
    @WorkerThread
    @Transaction
    suspend fun insertDB(list: ArrayList<TvMediaCollection>) {
        truncate()
        insert(*list.toTypedArray())
    }
}
