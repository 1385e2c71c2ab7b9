/*
 * Room row of the favourite table: one item id, unique as primary key.
 */
package com.welrario.ob.store.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favourite")
data class FavouriteEntity(
    @PrimaryKey
    val mid: String
)
