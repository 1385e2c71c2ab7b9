/*
 * Event-bus payload reporting a download state flag with a text message.
 */
package com.welrario.ob.eventbus

//通知下载状态
class EventDownloading(state: Boolean, msg: String) {
    val state = state;
    val msg = msg;
}
