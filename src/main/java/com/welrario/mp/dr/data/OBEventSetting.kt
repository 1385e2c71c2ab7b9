/*
 * Holds time zone, country and language as strings defaulting to empty.
 */
package com.welrario.mp.dr.data

class OBEventSetting {
    var time_zone = ""
    var country = ""
    var language = ""
}
