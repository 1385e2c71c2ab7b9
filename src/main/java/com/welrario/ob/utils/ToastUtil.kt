package com.welrario.ob.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.welrario.mp.MyApplication

class ToastUtil {
    companion object {
        fun show(str: String) {
            postToast(str)
        }

        /**
         * Shows the number as text, not a string resource; showRes handles resource ids.
         */
        fun show(str: Int) {
            postToast(str.toString())
        }

        fun showRes(res: Int) {
            show(MyApplication.instance.resources.getString(res))
        }

        fun showRes(context: Context, res: Int) {
            Toast.makeText(context, context.resources.getString(res), Toast.LENGTH_SHORT).show()
        }

        private fun postToast(str: String) {
            // Posting to the main looper lets callers on any thread show a toast.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(MyApplication.instance, str, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
