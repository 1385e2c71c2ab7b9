/*
 * Wraps a server response whose data (or result) field holds Base64-encoded, AES-encrypted JSON;
 * convertData decrypts that JSON and parses it into dataReal as type A.
 */
package com.welrario.mp.http.data

import android.util.Base64

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welrario.ob.utils.AESTools

open class MPDataParent<A >(
    code: Int,
    @SerializedName(value = "message",alternate = ["msg"]) var msg: String,
    @SerializedName(value = "data",alternate = ["result"]) var data: String?,
) {
    var dataReal: A? = null
    var code: Int = 0
    var status: String = ""

    init {
        this.code = code
    }

    /**
     * Leaves dataReal null when data is null or empty; a Gson failure is only printed and leaves
     * dataReal unchanged.
     */
    fun convertData(java: Class<A>) {
        if (data.isNullOrEmpty()) {
            return
        }
        var json = AESTools().decrypt(
            Base64.decode(data, Base64.DEFAULT),
            "<AES_KEY>", "<AES_IV>"
        )
            .let{ if(it !=null) String(it) else ""}
        try {
            dataReal = Gson().fromJson(
                json,
                java
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
