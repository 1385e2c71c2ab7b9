/*
 * Holds one toolbar entry's id, mode (default -1), images and URL.
 */
package com.welrario.mp.http.data

data class QuickEntryToolbar(
    var focusImg: String? = null,
    val id: Int,
    var mode: Int? = -1,
    var unfocusImg: String? = null,
    var url: String? = null
)
