/*
 * Declares the Retrofit HTTP calls as suspend methods, each performing one request. Methods taking
 * @Url get the target address from the caller, and only postKeyValue uses a fixed path relative to
 * the base URL.
 */
package com.welrario.ob.upgrade.net

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ObServer {
    @FormUrlEncoded
    @POST("androidPolicy")
    suspend fun postKeyValue(@Field("param") param: String): String

    @Headers("Content-Type: application/json")
    @POST
    suspend fun jsonPostReturnString(@Url requestUrl: String, @Body body: String): String

    @GET
    suspend fun httpGetReturnString(@Url url: String): String

    @POST
    suspend fun postWithUuid(@Header("DUID") duid: String, @Url url: String): String

    /**
     * Returns Unit, so any response body is discarded.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun jsonPost(@Url url: String, @Body msg: String)

    @Headers("Content-Type: application/json")
    @POST
    suspend fun jsonPostWithSign(@Header("x-sign") sign: String,@Url url: String, @Body msg: String)

    @Streaming
    @GET
    suspend fun httpGet(@Url url: String): ResponseBody

}
