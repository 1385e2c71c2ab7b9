/*
 * Declares AppStateInfo, a class with no members.
 */
package com.welrario.ob.conf

class AppStateInfo {
}
