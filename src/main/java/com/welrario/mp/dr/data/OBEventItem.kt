/*
 * Room entity row keyed jointly by id and seq, so an id may repeat.
 */
package com.welrario.mp.dr.data

import androidx.room.Entity

@Entity(tableName = "welrario_mp", primaryKeys = ["id", "seq"])
class OBEventItem(
    var id: String = "",
    var timestamp: String? = "",
    var seq: Int = 0,
    var content: String? = "",
    var type: Int = 0,
    var extra: String? = null
)
