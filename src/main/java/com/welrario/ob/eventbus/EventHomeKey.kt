/*
 * Event-bus payload carrying one flag for the Home key state.
 */
package com.welrario.ob.eventbus

//Home键的状态
class EventHomeKey(isHomeKey: Boolean) {
    val isHomeKey = isHomeKey;
}
