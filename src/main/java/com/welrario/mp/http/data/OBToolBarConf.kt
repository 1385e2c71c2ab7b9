/*
 * Holds the toolbar layout config: a close-button flag, item lists and a version.
 */
package com.welrario.mp.http.data

data class OBToolBarConf(
    val hasCloseButton: Int,
    val homeToolbar: List<OBToolBarItem>,
    val normalToolbarLine1: List<OBToolBarItem>,
    val quickEntryToolbar: List<QuickEntryToolbar>,
    val version: Int
)
