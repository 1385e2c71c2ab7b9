/*
 * Event-bus payload pairing a NetWorkState value, OK or DisConnect, with text.
 */
package com.welrario.ob.eventbus

class EventNetWork(state: NetWorkState, msg: String) {
    val state = state;
    val msg = msg;
}
