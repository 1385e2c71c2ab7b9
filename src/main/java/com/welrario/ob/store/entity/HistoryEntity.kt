/*
 * Room row of the history table: one item id, unique as primary key.
 */
package com.welrario.ob.store.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class HistoryEntity(
    @PrimaryKey
    val mid: String
)
