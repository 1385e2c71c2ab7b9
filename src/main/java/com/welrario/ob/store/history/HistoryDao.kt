/*
 * Room access to the history table: read all rows, insert replacing any row with the same mid,
 * delete all rows, and a transactional method combining the last two.
 */
package com.welrario.ob.store.history

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.welrario.ob.store.entity.HistoryEntity

@Dao
interface HistoryDao {

    @Query("SELECT * FROM history")
    suspend fun findAll(): List<HistoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<HistoryEntity>)

    @Query("DELETE FROM history")
    suspend fun truncate()

    // Replaces every stored row with the given list
    @Transaction
    suspend fun insertDB(list: List<HistoryEntity>) {
        // Under @Transaction, a failing insert also rolls back this delete, so the old rows
        // remain.
        truncate()
        insert(list)
    }
}
