/*
 * Holds GDPR settings as plain fields; isNeedShowGDPR is true only when isOpenGDPR is 1 and
 * isUserAgreeGDPR is still -1, and isNeedRequestGDPR compares a boot count with expireTime.
 */
package com.welrario.mp.data

data class MPGDPR (
    var isOpenGDPR: Int = -3,
    var isUserAgreeGDPR: Int = -1,
    var expireTimeCountDown: Int = -3,
    var expireTime: Int = -3,
    var eventVersion: Int = -1,
    var gdprVersion: String = ""
) {
    fun isNeedRequestGDPR(bootTimes: Int): Boolean {
        return bootTimes == expireTime
    }

    fun isNeedShowGDPR(): Boolean {
        return isOpenGDPR == 1 && isUserAgreeGDPR == -1
    }
    fun getGdprState(): String{

        return this.isUserAgreeGDPR.toString()
    }
}
