/*
 * Holds a single toolbar entry, identified only by an integer id.
 */
package com.welrario.mp.http.data

class OBToolBarItem(
    val id: Int,
)
