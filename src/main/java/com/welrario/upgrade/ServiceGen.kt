/*
 * Builds Retrofit service implementations for a base URL, which Retrofit requires to end in a
 * slash.
 */
package com.welrario.upgrade

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

fun <T> serviceGen(baseUrl: String, clazz: Class<T>): T {
    return Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()) // load Gson
        .addConverterFactory(ProtoConverterFactory.create()) // load Proto
        .build()
        .create(clazz)
}
/**
 * Same as serviceGen but without Gson, so types the scalars converter does not handle go to the
 * protobuf converter.
 */
fun <T> serviceGenSP(baseUrl: String, clazz: Class<T>): T {
    return Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(ProtoConverterFactory.create()) // load Proto
        .build()
        .create(clazz)
}
