/*
 * Sends one tracking event to the event service at BD_EVENT_API through a Retrofit client that is
 * built on first use. postEvent turns the event into JSON with Gson, runs the call on the io
 * scheduler and hands the parsed Message to the callback on the Android main thread.
 */
package com.welrario.mp.dr.http

import com.google.gson.Gson
import com.welrario.mp.dr.data.Message
import com.welrario.mp.dr.data.OBEvent
import com.welrario.ob.upgrade.util.BD_EVENT_API

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Http {
    private val api: Api by lazy {
        // The slash is appended because Retrofit rejects a base URL that does not end in "/".
        Retrofit.Builder()
            .baseUrl("$BD_EVENT_API/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api::class.java)
    }

    /**
     * 上报埋点, 失败时回调 null
     */
    fun postEvent(obEvent: OBEvent, callback: (Message<String>?) -> Unit) {
        // Along with the JSON text, every event carries the fixed arguments "MP" and 0.
        api.postEvent(Gson().toJson(obEvent), "MP", 0)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ObServerExt<Message<String>?> { callback.invoke(it) })
    }
}
