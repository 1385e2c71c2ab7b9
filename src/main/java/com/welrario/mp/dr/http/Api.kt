/*
 * Declares Retrofit endpoints for posting events; each call returns an RxJava Observable of
 * Message<String> and sends the same fixed token header.
 */
package com.welrario.mp.dr.http

import com.welrario.mp.dr.data.Message
import com.welrario.mp.dr.data.OBEvent

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * @描述:  网络接口管理类
 */
interface Api {

    /**
     * Sends data, from and test as form-encoded fields to /mp.
     */
    @FormUrlEncoded
    @Headers("SRAF-BD-TOKEN: <API_TOKEN>")
    @POST("/mp")
    fun postEvent(@Field("data") data: String, @Field("from") from: String, @Field("test") test:Int): Observable<Message<String>>


    /**
     * Sends the OBEvent as the request body instead of as form fields.
     */
    @Headers("SRAF-BD-TOKEN: <API_TOKEN>")
    @POST("/events/o05")
    fun postEventDelete20221123(@Body param: OBEvent): Observable<Message<String>>

}
