/*
 * Fetches the multilingual policy from the server through two variants that differ only in their
 * parameter keys and endpoint. Each method joins its arguments into a key=value string,
 * AES-encrypts it, Base64-encodes it and posts it through Http.mp. The request runs on an IO
 * thread, and the result is delivered on the Android main thread. There the response's encrypted
 * payload is decoded into AppPolicy before the caller's callback runs.
 */
package com.welrario.mp.http

import android.util.Base64

import com.welrario.mp.http.data.AppPolicy
import com.welrario.mp.http.data.MPDataParent
import com.welrario.ob.http.Http
import com.welrario.ob.http.ObServerExt
import com.welrario.ob.utils.AESTools

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 接口请求
 */
object MPApi {
    /**
     * 获取多语言协议,新版
     */
    fun getAppPolicyNew( duid: String,eventVersion: String,privacyPolicyVersion: String,productName:String,productVersion:String,os:String,
                         projectName:String,projectVersion:String,userSelect:String,
                         callback: (MPDataParent<AppPolicy>) -> Unit){
        // Short keys stand for the arguments; for example, productVersion is sent as ptv and
        // userSelect as us.
        val params=
        "du=${duid}&ev=${eventVersion}&ppv=${privacyPolicyVersion}&ptn=${productName}&ptv=${productVersion}&os=${os}&pn=${projectName}&pt=${projectVersion}&us=${userSelect}"
        val enStr = String(Base64.encode(AESTools().encrypt(params, "<AES_KEY>", "<AES_IV>"),
            Base64.DEFAULT)
        );

        Http.mp.getAppPolicyNew(enStr)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ObServerExt() {
                // convertData fills dataReal in place, so the callback reads the decoded policy
                // from dataReal rather than from data.
                it.convertData(AppPolicy::class.java)
                callback.invoke(it)
            })


    }

    /**
     *
     * 获取多语言协议

    du 设备id, pn 项目名字, ov 版本, lv 运营详细协议版本,ls 本地储存的gdpr开关
     */
    fun getAppPolicy(
        duid: String, projectName_: String, projectTag_: String, appVersion: String,
        gdprVersion: String, userSelect: String,
        callback: (MPDataParent<AppPolicy>) -> Unit,

    ) {
        // Uses the older key set, in which ov carries appVersion and lv carries gdprVersion.
        val params =
            "du=${duid}&pn=$projectName_&pt=$projectTag_&ov=$appVersion&lv=$gdprVersion&ls=${userSelect}"
        val enStr = String(
            Base64.encode(
                AESTools().encrypt(params, "<AES_KEY>", "<AES_IV>"),
                Base64.DEFAULT
            )
        );

        Http.mp.getAppPolicy(enStr).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ObServerExt() {
                it.convertData(AppPolicy::class.java)
                callback.invoke(it)
            })
    }


}
