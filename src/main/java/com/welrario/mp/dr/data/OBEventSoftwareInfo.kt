/*
 * Holds instance id and system version strings, all defaulting to empty.
 */
package com.welrario.mp.dr.data

class OBEventSoftwareInfo {
    var app_instance_id = ""
    var os_type = ""
    var os_version = ""
    var opengles_version = ""
}
