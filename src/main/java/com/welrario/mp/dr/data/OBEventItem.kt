package com.welrario.mp.dr.data

class OBEventItem(
    var id: String = "",
    var timestamp: String = "",
    var seq: Int = 0,
    var content: String = ""
)
