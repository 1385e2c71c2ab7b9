package com.welrario.mp.http

import com.welrario.mp.http.data.AppPolicy
import com.welrario.mp.http.data.MPDataParent

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @描述:  网络接口管理类
 */
interface MP_Http_Api {


    /**
     * 获取多语言协议,新版接口
     */
    @FormUrlEncoded
    @POST("frontend/privacy/getPolicy")
    fun getAppPolicyNew(@Field("param") param: String): Observable<MPDataParent<AppPolicy>>


    /**
     * 获取多语言协议
     */
    @FormUrlEncoded
    @POST("androidPolicy")
    fun getAppPolicy(@Field("param") param: String): Observable<MPDataParent<AppPolicy>>

}
