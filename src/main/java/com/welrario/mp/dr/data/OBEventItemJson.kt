/*
 * Holds id, timestamp and content as non-null strings defaulting to empty.
 */
package com.welrario.mp.dr.data

class OBEventItemJson(
    var id: String = "",
    var timestamp: String = "",
    var content: String = ""
)
