package com.welrario.ob.utils

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException

class GsonUtil {
    companion object {
        /**
         * 用来判断接口返回的数组是否正确
         * return - 返回转换好的数组，并过滤掉转换失败的元素
         */
        fun <T> getArray(jsonArray: String, clazz: Class<T>): MutableList<T>? {
            val ret = mutableListOf<T>()
            try {
                val jsonArr = JSONArray(jsonArray)
                val max = jsonArr.length()
                for (i in 0 until max) {
                    // Each element is turned back into text so it can be parsed on its own.
                    val value = jsonArr.get(i).toString()
                    convertJson(value, clazz)?.let { ret.add(it) }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
            return ret
        }

        /**
         * 判断后台数据是否符合传入的格式，如果符合，转模型返回
         */
        fun <T> convertJson(json: String, clazz: Class<T>): T? {
            var ans: T? = null
            try {
                ans = Gson().fromJson(json, clazz)
            } catch (e: Exception) {}
            return ans
        }
    }
}
