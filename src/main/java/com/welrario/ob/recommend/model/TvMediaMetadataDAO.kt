/*
 * Room data-access interface for the TvMediaMetadata table. It reads all rows, one row by mId or
 * the rows of one collection_id, and writes single rows. insertDB does a full table replace as one
 * transaction.
 */
package com.welrario.ob.recommend.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface TvMediaMetadataDAO {

    @Query("SELECT * FROM TvMediaMetadata")
    fun findAll(): List<TvMediaMetadata>

    @Query("SELECT * FROM TvMediaMetadata WHERE mId = :id")
    fun findById(id: String): TvMediaMetadata?

    @Query("SELECT * FROM TvMediaMetadata WHERE collection_id = :collectionId")
    fun findByCollection(collectionId: String): List<TvMediaMetadata>

    /**
     * A conflicting row is replaced instead of failing. If the array holds two items that clash,
     * the later one is the one stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg metadata: TvMediaMetadata)

    @Update
    fun update(metadata: TvMediaMetadata)

    @Delete
    fun delete(metadata: TvMediaMetadata)

    @Query("DELETE FROM TvMediaMetadata")
    suspend fun truncate()

    // Replaces every stored row with the given list
    @Transaction
    suspend fun insertDB(list: ArrayList<TvMediaMetadata>) {
        // Truncate and insert share one transaction, so if insert throws, the old rows are
        // restored.
        truncate()
        insert(*list.toTypedArray())
    }

}
