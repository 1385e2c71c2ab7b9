/*
 * One lazily built Retrofit client for POLICY_API is shared by two service interfaces. mp is
 * public so other code can reach the MP_Http_Api endpoints over the same client and base URL. The
 * private api serves getRecommendation and submitFeedback. Each call runs on the io scheduler, and
 * its parsed result reaches the callbacks on the Android main thread.
 */
package com.welrario.ob.http

import android.util.Base64

import com.welrario.mp.http.MP_Http_Api
import com.welrario.mp.http.data.MPDataParent
import com.welrario.ob.conf.DeviceInfo
import com.welrario.ob.http.api.MP
import com.welrario.ob.http.api.data.OBDataParent
import com.welrario.ob.upgrade.util.POLICY_API
import com.welrario.ob.utils.AESTools

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Http {
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(POLICY_API)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    val mp: MP_Http_Api by lazy { retrofit.create(MP_Http_Api::class.java) }

    private val api: MP by lazy { retrofit.create(MP::class.java) }

    /**
     * 推荐频道数据
     */
    fun getRecommendation(callback: (OBDataParent<String>?) -> Unit) {
        // The device id is sent as the text "du=<duid>", AES-encrypted by AESTools and then
        // Base64-encoded. Base64 output is ASCII, so String() with the default charset keeps it
        // unchanged.
        val enStr = String(
            Base64.encode(AESTools().encrypt("du=${DeviceInfo.duid}", "<AES_KEY>", "<AES_IV>"), Base64.DEFAULT)
        )
        api.getRecommendations(enStr)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyObServer<OBDataParent<String>> { callback.invoke(it) })
    }

    /**
     * 提交反馈, 请求结束后两个回调都收到 code（失败为 null）
     */
    fun submitFeedback(title: String, content: String, onEnd: (code: Int?) -> Unit, onResult: (code: Int?) -> Unit) {
        api.submitFeedback(title, content)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyObServer<MPDataParent<String>> {
                // onEnd runs first and onResult second, and both receive the same code value.
                onEnd.invoke(it?.code)
                onResult.invoke(it?.code)
            })
    }
}
