package com.welrario.ob.eventbus

/**
 * Only two states exist; there is no value for unknown connectivity.
 */
enum class NetWorkState {
    OK, //网络已联通
    DisConnect //网络已经断开
}
