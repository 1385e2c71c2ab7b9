package com.welrario.ob.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.welrario.mp.MyApplication

class ToastUtil {
    companion object {
        fun show(str: String) {
            baseFunction(str)
        }

        fun show(str: Int) {
            baseFunction(str.toString())
        }

        fun showRes(res: Int) {
            val artifact = MyApplication.instance.resources.getString(res)
            show(artifact)
        }

        fun showRes(context: Context, res: Int) {
            val artifact = context.resources.getString(res)
            Toast.makeText(context, artifact, Toast.LENGTH_SHORT).show()
        }

        private fun baseFunction(str: String) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(MyApplication.instance, str, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
