/*
 * Room access to the favourite table: read all rows, insert replacing any row with the same mid,
 * delete all rows, and a transactional method combining the last two.
 */
package com.welrario.ob.store.favourite

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.welrario.ob.store.entity.FavouriteEntity

@Dao
interface FavouriteDao {

    @Query("SELECT * FROM favourite")
    suspend fun findAll(): List<FavouriteEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<FavouriteEntity>)

    @Query("DELETE FROM favourite")
    suspend fun truncate()

    // Replaces every stored row with the given list
    @Transaction
    suspend fun insertDB(list: List<FavouriteEntity>) {
        // Under @Transaction, a failing insert also rolls back this delete, so the old rows
        // remain.
        truncate()
        insert(list)
    }
}
