/*
 * Lists three constants, URL, PAGE_TYPE and LOADING_TYPE, whose ordinals follow that order.
 */
package com.welrario.ob.conf

enum class OBWeb {
    URL, PAGE_TYPE, LOADING_TYPE,
}
