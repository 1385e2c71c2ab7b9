/*
 * Retrofit service where every call is a form-encoded POST returning an RxJava Observable. All
 * calls except submitFeedback send one "param" field. Replies are wrapped in MPDataParent, or in
 * OBDataParent, whose payload is Base64 text that OBDataParent.convertString decrypts.
 */
package com.welrario.ob.http.api

import com.welrario.mp.http.data.MPDataParent
import com.welrario.mp.http.data.OBToolBarConf
import com.welrario.mp.http.data.OBUAList
import com.welrario.ob.http.api.data.OBDataParent

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MP {
    @FormUrlEncoded
    @POST("adPolicy")
    fun getAdStrategy(@Field("param")param: String): Observable<MPDataParent<OBUAList>>

    @FormUrlEncoded
    @POST("androidUa")
    fun getUAList(@Field("param")param: String): Observable<MPDataParent<OBUAList>>

    @FormUrlEncoded
    @POST("adPolicyTest")
    fun getAdStrategyTest(@Field("param")param: String):Observable<MPDataParent<OBUAList>>

    @FormUrlEncoded
    @POST("adDisplay")
    fun postAdDisplay(@Field("param")param: String):Observable<MPDataParent<OBUAList>>

    /**
     * The "." path resolves against the base URL. The OBDataParent reply must go through
     * convertString before dataReal holds the string.
     */
    @FormUrlEncoded
    @POST(".")
    fun getRecommendations(@Field("param")param: String):Observable<OBDataParent<String>>;

    @FormUrlEncoded
    @POST("updateToolbar")
    fun getToolbar(@Field("param")param: String):Observable<MPDataParent<OBToolBarConf>>

    /**
     * Retrofit leaves out a form field whose value is null, so either argument may be omitted from
     * the body.
     */
    @FormUrlEncoded
    @POST("api/msg/push")
    fun submitFeedback(
        @Field("email") email: String?,
        @Field("content") content: String?
    ): Observable<MPDataParent<String>>
}
