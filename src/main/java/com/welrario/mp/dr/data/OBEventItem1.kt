package com.welrario.mp.dr.data

class OBEventItem1(
    var id: String = "",
    var timestamp: String = "",
    var content: String = ""
)
