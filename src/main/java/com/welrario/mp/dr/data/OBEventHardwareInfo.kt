/*
 * Stores hardware details as strings defaulting to empty, even numeric-looking sizes and dpi.
 */
package com.welrario.mp.dr.data

class OBEventHardwareInfo {
    var device_type = ""
    var width = ""
    var height = ""
    var dpi = ""
    var soc = ""
    var ram = ""
    var network_type = ""
}
