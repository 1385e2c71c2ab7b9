/*
 * A settings screen with two focusable rows that scale on focus: one opens the GDPR detail screen
 * with isNeedAgree set, and the other deletes the files under the app's cache directory on an IO
 * coroutine, then shows a toast on the main thread. The cleanLock flag is shared between the click
 * handler and that coroutine, so only one clear runs at a time.
 */
package com.welrario.mp.aty

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.welrario.metaxplay.R
import com.welrario.ob.aty.OBBaseAty
import com.welrario.ob.cache.MMCache
import com.welrario.ob.utils.AnimationUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MPSettingAty : OBBaseAty() {
    var cleanLock = false;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mp_layout_setting)
        // A null gdprState makes the safe call yield null, which is not -1, so the about row stays
        // visible.
        if(MMCache.gdprState?.isUserAgreeGDPR == -1 ) {
            findViewById<LinearLayout>(R.id.mp_setting_about).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.mp_setting_about).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.mp_setting_about).setOnClickListener{
            var intent = Intent(baseContext, MPGDPRDetailAty::class.java)
            intent.putExtra("isNeedAgree", true)
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.mp_setting_about).setOnFocusChangeListener { view, hasFocus ->
            AnimationUtils.scaleByFocus(view, hasFocus)
        }
        findViewById<LinearLayout>(R.id.mp_setting_clear).setOnClickListener {
            clearAppCache()
        }
        findViewById<LinearLayout>(R.id.mp_setting_clear).setOnFocusChangeListener { view, hasFocus ->
            AnimationUtils.scaleByFocus(view, hasFocus)
        }
    }

    private fun clearAppCache(){
        // Clicks that arrive while a clear is still running are ignored and show no toast.
        if(!cleanLock) {
            cleanLock = true
            CoroutineScope(Dispatchers.IO).launch {
                deleteDir(cacheDir)
                withContext(Dispatchers.Main){
                    Toast.makeText(this@MPSettingAty, resources.getString(R.string.mp_setting_clear_success),Toast.LENGTH_SHORT).show()
                }
                // The lock is released on the IO thread only after the toast has been posted, so a
                // new clear can start right after.
                cleanLock = false
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    // Deletes the files under the given directory recursively; the directories themselves are kept.
    private fun deleteDir(path: File?) {
        if (path == null) {
            return
        }
        val files = path.listFiles()
        // listFiles returns null when the path is not a directory or cannot be read, so nothing is
        // deleted.
        if(files == null) return
        for (file in files) {
            if (file == null) {
                continue
            }
            if (!file.exists()) {
                continue
            }
            // A failure on one entry is printed, and the loop goes on with the remaining entries.
            try {
                if (file.isDirectory) {
                    deleteDir(file)
                } else {
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
