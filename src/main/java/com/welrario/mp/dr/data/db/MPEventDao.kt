/*
 * Declares suspend Room operations on the welrario_mp table: reading the highest seq,
 * bulk-inserting events, deleting one event and fetching a batch.
 */
package com.welrario.mp.dr.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welrario.mp.dr.data.OBEventItem

/**
 * Room数据库DAO接口类
 * */

@Dao
interface MPEventDao {

    /**
     * Returns the largest stored seq value.
     */
    @Query("SELECT MAX(seq) FROM welrario_mp")
    suspend fun getLastSeq():Int

    /**
     * Incoming rows that conflict with stored rows overwrite them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(events: MutableList<OBEventItem>)

    @Delete
    suspend fun removeEvent(event: OBEventItem)

    /**
     * With no ORDER BY, which 20 rows come back is not fixed.
     */
    @Query("SELECT * FROM welrario_mp LIMIT 20")
    suspend fun getAllEvents(): MutableList<OBEventItem>
}
