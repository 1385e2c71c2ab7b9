/*
 * Holds product and project descriptors as mutable strings, all defaulting to empty.
 */
package com.welrario.mp.dr.data

class OBEventProductInfo {
    var product_version = ""
    var product_name = ""
    var project_name = ""
    var project_tag = ""
    var channel_id = ""
}
