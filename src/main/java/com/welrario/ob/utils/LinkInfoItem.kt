package com.welrario.ob.utils

/**
 * One link of a deep-link array: [{"url": "..."}, ...]
 */
class LinkInfoItem(
    var url: String = ""
)
