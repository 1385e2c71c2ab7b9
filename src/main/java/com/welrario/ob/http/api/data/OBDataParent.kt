/*
 * Gson-mapped reply envelope. Gson reads "message" or "msg" into msg and "data" or "result" into
 * data. convertString Base64-decodes data, AES-decrypts it and stores the UTF-8 text in dataReal.
 */
package com.welrario.ob.http.api.data

import android.util.Base64

import com.google.gson.annotations.SerializedName
import com.welrario.ob.utils.AESTools

 open class OBDataParent <A> (
     var status: String,
     @SerializedName(value = "message", alternate = ["msg"])
     var msg: String,
     @SerializedName(value = "data", alternate = ["result"])
      var data: String?
){
     var dataReal: A?=null
     fun convertString() {
         if(data.isNullOrEmpty()) return
         val aes = AESTools()
         val base64Decoded = Base64.decode(data, Base64.DEFAULT)
         // A null result from decrypt turns into an empty string, so dataReal is set even when
         // decryption yields nothing.
         val decodeString = aes.decrypt(base64Decoded,"AES_KEY_PLACEHOLDER_32_BYTES_XXX","1234567890123456")
         val realValue = if (decodeString == null) "" else String(decodeString,Charsets.UTF_8);
         dataReal = realValue as A
     }
}
