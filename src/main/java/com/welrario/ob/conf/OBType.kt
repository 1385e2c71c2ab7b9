/*
 * Holds one mutable string, FirstPage, which defaults to "firstOpenPage" and is shared by every
 * caller.
 */
package com.welrario.ob.conf

class OBType {
    companion object {

        var FirstPage = "firstOpenPage"
            get() {
                return field
            }
            set(value) {
                field = value
            }
    }
}
