/*
 * Bundles product, hardware, software and setting blocks with a mutable list of event items.
 */
package com.welrario.mp.dr.data

class OBEvent{
    var duid = ""
    var message_version = ""
    var product_info = OBEventProductInfo()
    var hardware_info = OBEventHardwareInfo()
    var software_info = OBEventSoftwareInfo()
    var setting = OBEventSetting()
    var event_data = arrayListOf<OBEventItem>()
}
