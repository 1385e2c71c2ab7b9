package com.welrario.ob.utils

import android.content.Context
import android.content.Intent
import android.os.LocaleList
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welrario.metaxplay.BuildConfig
import com.welrario.ob.aty.OBWebTabAty
import java.util.Locale

class MultiLanguageHelper {
    companion object {
        fun isRtl(context: Context): Boolean {
            return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }

        /**
         * Debug builds only. A "language" extra switches the locale and restarts. On the next
         * launch the saved language is applied once, then cleared.
         */
        fun testLanguage(mainActivity: FragmentActivity) {
            if (BuildConfig.BUILD_TYPE == "debug") {
                val tools = CacheTools(mainActivity)

                //Test Language
                val recreate = tools.getBoolean("recreate", false)
                // recreate is true only on the launch that follows switchLanguage's restart.
                if (recreate) {
                    val language = tools.getString("language", null)
                    if (!TextUtils.isEmpty(language)) {
                        val locale = Locale(language!!, "")
                        LocaleList.setDefault(LocaleList(locale))
                        Locale.setDefault(locale)
                        mainActivity.resources.configuration.setLocales(LocaleList(locale))
                        mainActivity.resources.updateConfiguration(mainActivity.resources.configuration, mainActivity.resources.displayMetrics)
                        // Cleared so the forced locale applies to one launch only.
                        tools.setString("language", null)
                    }
                }
                //Switch Language
                if (mainActivity.intent.hasExtra("language")) {
                    switchLanguage(mainActivity, mainActivity.intent.getStringExtra("language") ?: "")
                } else {
                    // Without the extra the flag resets, so a later switch restarts again.
                    tools.setBoolean("recreate", false)
                }
            }
        }

        private fun switchLanguage(mainActivity: FragmentActivity, language: String) {
            val tools = CacheTools(mainActivity)
            val recreate = CacheTools(mainActivity).getBoolean("recreate", false)
            val resources = mainActivity.resources
            val configuration = resources.configuration
            val displayMetrics = resources.displayMetrics
            // The code is used as a language only, with no country, e.g. "ar".
            val locale = Locale(language, "")
            tools.setString("language", language)
            configuration.locale = locale
            resources.updateConfiguration(configuration, displayMetrics)
            // The flag is saved before finishing so the restarted launch knows to apply the stored
            // language.
            if (!recreate) {
                tools.setBoolean("recreate", true)
                mainActivity.finish()
                mainActivity.startActivity(Intent(mainActivity, OBWebTabAty::class.java))
                // This closes the remaining activities of the task, so only the new OBWebTabAty is
                // left.
                mainActivity.finishAffinity()
            }
        }
    }
}
