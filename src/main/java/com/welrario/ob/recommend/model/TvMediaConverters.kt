/*
 * Room type converters, registered on TvMediaDatabase, that store Uri values and string lists as
 * text columns. Lists become JSON through one shared Gson instance.
 */
package com.welrario.ob.recommend.model

import android.net.Uri

import androidx.core.net.toUri
import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 类型转换
 */
class TvMediaConverters {

    private val gson = Gson()

    /**
     * 将Uri转化为string
     */
    @TypeConverter
    fun uriToString(value: Uri?): String? {
        return value?.toString()
    }

    /**
     * 将string转化为Uri
     */
    @TypeConverter
    fun stringToUri(value: String?): Uri? {
        return value?.toUri()
    }

    /**
     * 将字符串转换为列表
     */
    @TypeConverter
    fun stringToStringList(value: String?): List<String> {
        // A null column and the JSON text null both fall through to an empty list.
        return value?.let {
            val listType = object : TypeToken<List<String>>() {}.type
            gson.fromJson<List<String>>(it, listType)
        } ?: emptyList()
    }

    /**
     * 将列表转换为字符串
     */
    @TypeConverter
    fun stringListToString(value: MutableList<String>?): String? {
        // A null list stays a null column, which stringToStringList reads back as an empty list.
        // Because of this, null and empty lists are not told apart after a round trip.
        return value?.let { gson.toJson(it) }
    }


}
