/*
 * Holds two mutable string keys whose defaults equal their property names; reassigning one changes
 * the key for every later caller.
 */
package com.welrario.ob.conf

class OBIntent_Keys {
    companion object {

        var isFirstTab = "isFirstTab"
            get() {
                return field
            }
            set(value) {
                field = value
            }

        //是否单页启动
        var isSinglePageActivity = "isSinglePageActivity"
            get() {
                return field
            }
            set(value) {
                field = value
            }
    }
}
