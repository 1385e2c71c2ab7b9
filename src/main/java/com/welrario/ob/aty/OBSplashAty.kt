/*
 * Splash screen that shows its layout, then finishes itself 300 ms after each onStart through a
 * handler on the calling thread's looper.
 */
package com.welrario.ob.aty

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.welrario.metaxplay.R

class OBSplashAty : OBBaseAty() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_splash)
    }

    override fun onStart() {
        super.onStart()

        val looper = Looper.myLooper()
        // With no looper, nothing is scheduled and the splash stays open.
        if (looper != null) {
            Handler(looper).postDelayed({
                runOnUiThread { finish() }
            }, 300)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
