/*
 * Holds only a version number; it declares no list contents.
 */
package com.welrario.mp.http.data

class OBUAList(
    var version:Int,
)
