/*
 * Pairs a typed payload with an integer code and a text message.
 */
package com.welrario.mp.dr.data

class Message<T>(
    var code: Int,
    var msg: String,
    var content: T
)
