/*
 * Base activity for the others: it rescales screen density when created, saves MMCache data on
 * every pause, and holds flags that subclasses read and set.
 */
package com.welrario.ob.aty

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welrario.ob.cache.MMCache
import me.jessyan.autosize.AutoSize

open class OBBaseAty : FragmentActivity() {

    var isJsNeedBackKey  = false
    var isDisconnected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The false flag makes AutoSize scale by screen height against a 720-unit design size.
        AutoSize.autoConvertDensity(this, 720f, false)
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        MMCache.saveData(application)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
