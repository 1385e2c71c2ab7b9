/*
 * Runs each DAO call in a new coroutine on the IO dispatcher, so every method returns to its
 * caller at once. Results reach callers through callbacks that run on that IO thread. Any
 * Exception from the database or a callback is caught and dropped.
 */
package com.welrario.mp.dr.data.db

import android.content.Context
import com.welrario.mp.dr.data.OBEventItem
import com.welrario.ob.store.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MPEventDaoHelper {
    fun queryMaxSeq (ctx: Context, callBack : (Int)->Unit) {
        // A fresh scope per call is tied to no caller lifecycle, so nothing cancels the work.
        CoroutineScope(Dispatchers.IO).launch {
            try{
                val dao = AppDatabase.getInstance(ctx).getEventDao()
                val seq = dao.getLastSeq()
                try {
                    // Runs on an IO thread, not the caller's, and is skipped when the query
                    // throws.
                    callBack(seq)
                }catch (e:Exception){
                }
            }catch (e:Exception){
            }
        }
    }
    /**
     * Each call launches independently, so an insert followed by a remove has no guaranteed order.
     */
    fun insert(ctx: Context,event_data: MutableList<OBEventItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            try{
                val dao = AppDatabase.getInstance(ctx).getEventDao()
                dao.insert(event_data)
            }catch (e:Exception){
            }
        }
    }
    fun remove(ctx: Context,event_data: OBEventItem) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val dao = AppDatabase.getInstance(ctx).getEventDao()
                dao.removeEvent(event_data)
            }catch (e:Exception){
            }
        }
    }
    fun getAllEvents (ctx: Context,callBack : (MutableList<OBEventItem>)->Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val dao = AppDatabase.getInstance(ctx).getEventDao()
                // Returns at most 20 rows per call.
                val list = dao.getAllEvents()
                try {
                    callBack(list)
                }catch (e:Exception){
                }
            }catch (e:Exception){
            }
        }
    }
}
