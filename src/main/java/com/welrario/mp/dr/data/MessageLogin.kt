/*
 * Holds a user name and user id, both plain mutable strings.
 */
package com.welrario.mp.dr.data

class MessageLogin(
    var userName: String,
    var userId: String
)
