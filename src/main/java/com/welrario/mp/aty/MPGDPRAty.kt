/*
 * Runs the GDPR consent screen and logs an event for each user action through EventManager. Three
 * policy entries each open MPGDPRDetailAty, passing the entry's tag as "mp_gdpr_type". Accepting
 * needs the checkbox checked and stores 1 in MMCache.gdprState, while skipping stores 0. Both then
 * go through toNext, which finishes the screen and reports the choice with MPApi.getAppPolicyNew;
 * the response refreshes the cached policy state. The back key does nothing, so the user must
 * accept or skip.
 */
package com.welrario.mp.aty

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.welrario.metaxplay.R
import com.welrario.mp.data.MPGDPR
import com.welrario.mp.dr.EventManager
import com.welrario.mp.dr.MPEvents
import com.welrario.mp.http.MPApi
import com.welrario.ob.aty.OBBaseAty
import com.welrario.ob.cache.MMCache
import com.welrario.ob.conf.AppInfo
import com.welrario.ob.conf.DeviceInfo
import com.welrario.ob.ext.toSafeString
import com.welrario.ob.utils.AnimationUtils

/**
 * GDPR 授权界面。
 */
class MPGDPRAty : OBBaseAty() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventManager.onEvent(baseContext, MPEvents.Gdpr_page_view)
        this.setContentView(R.layout.mp_layout_gdpr)

        // The map is keyed by view, so the shared click handler can look up the event id of the
        // entry that was clicked.
        val map = mapOf(
            Pair(
                this.findViewById<LinearLayout>(R.id.mp_gdpr_terms_of_use),
                MPEvents.Gdpr_terms_of_use.id
            ),
            Pair(
                this.findViewById<LinearLayout>(R.id.mp_gdpr_cookies_policy),
                MPEvents.Gdpr_cookies_policy.id
            ),
            Pair(
                this.findViewById<LinearLayout>(R.id.mp_gdpr_privacy_policy),
                MPEvents.Gdpr_privacy_policy.id
            )
        )
        // 三个View，重复逻辑。
        arrayOf(
            this.findViewById<LinearLayout>(R.id.mp_gdpr_terms_of_use),
            this.findViewById(R.id.mp_gdpr_cookies_policy),
            this.findViewById(R.id.mp_gdpr_privacy_policy)
        ).forEach {
            // Only mapped views log an event, but the detail screen always opens. A view with no
            // tag sends the string "null", because toString works on a nullable value.
            it.setOnClickListener { it1 ->
                if (map.containsKey(it1)) {
                    map[it1]?.let { it2 ->
                        EventManager.onEvent(
                            baseContext,
                            id = it2
                        )
                    }
                }
                startActivity(Intent(baseContext, MPGDPRDetailAty::class.java).apply {
                    putExtra("mp_gdpr_type", it1.tag.toString())
                })
            }
            it.setOnFocusChangeListener { _, hasFocus ->
                AnimationUtils.scaleByFocus(it, hasFocus)
            }
        }

        // Any toggle hides the warning shown by a failed accept. It also logs the new state as a
        // string and mirrors it into isSelected for styling.
        findViewById<CheckBox>(R.id.mp_gdpr_checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            if (findViewById<LinearLayout>(R.id.mp_gdpr_checkbox_tip).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.mp_gdpr_checkbox_tip).visibility =
                    View.INVISIBLE
            }
            EventManager.onEvent(baseContext, MPEvents.Gdpr_checkbox, isChecked.toString())
            buttonView.isSelected = isChecked
        }

        // 设置焦点到CheckBox。
        findViewById<CheckBox>(R.id.mp_gdpr_checkbox).requestFocus()

        this.findViewById<TextView>(R.id.mp_gdpr_accept).setOnClickListener {
            EventManager.onEvent(baseContext, MPEvents.Gdpr_accept)
            // An unchecked accept shows the tip and stays on this screen.
            if (this.findViewById<CheckBox>(R.id.mp_gdpr_checkbox).isChecked) {
                MMCache.gdprState?.isUserAgreeGDPR = 1
                toNext()
            } else {
                this.findViewById<LinearLayout>(R.id.mp_gdpr_checkbox_tip).visibility =
                    View.VISIBLE
            }
        }

        this.findViewById<TextView>(R.id.mp_gdpr_skip).setOnClickListener {
            EventManager.onEvent(baseContext, MPEvents.Gdpr_skip)
            // If gdprState is null, this assignment is skipped and toNext sends no request.
            MMCache.gdprState?.isUserAgreeGDPR = 0
            toNext()
        }
    }


    private fun toNext() {
        // The screen finishes before the request. The response callback only touches MMCache, not
        // this activity's views.
        finish()
        MMCache.gdprState?.let {
            requestAppPolicyNew(it.isUserAgreeGDPR.toSafeString())
        }
    }


    // 屏蔽返回键
    override fun onBackPressed() {

    }

    private fun requestAppPolicyNew(userSelect: String) {
        // The stored policy and event versions are sent along with the user's choice.
        val ppv: String = MMCache.gdprState?.gdprVersion.toSafeString()
        val ev: String = MMCache.gdprState?.eventVersion.toSafeString()
        MPApi.getAppPolicyNew(
            DeviceInfo.duid,
            ev,
            ppv,
            "MP",
            AppInfo.appVersion,
            "android",
            AppInfo.projectName,
            AppInfo.projectTag,
            userSelect
        ) {
            // Code 2 restarts the countdown from the stored expireTime. Code 1 replaces the cached
            // state, and other codes leave the cache unchanged.
            if (it.code == 2) {
                MMCache.gdprState?.let { gdpr ->
                    // 记录新的过期时间。
                    gdpr.expireTimeCountDown = gdpr.expireTime
                }
            } else if (it.code == 1) {
                it.dataReal?.let { real ->
                    MMCache.appPolicy = real
                    // 记录返回的数据。
                    MMCache.gdprState = MPGDPR()
                    MMCache.gdprState?.isOpenGDPR = real.switch_status
                    MMCache.gdprState?.expireTime = real.expire_time
                    MMCache.gdprState?.expireTimeCountDown = real.expire_time
                    MMCache.gdprState?.gdprVersion = real.ppv
                    MMCache.gdprState?.eventVersion = real.ev
                    MMCache.gdprState?.isUserAgreeGDPR = real.us
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Line counts are valid only after layout, so they are checked here. A title of exactly
        // two lines shrinks to 40, and a tip of five or more lines shrinks to 20. Sizes are never
        // restored on later focus changes.
        if (findViewById<TextView>(R.id.mp_tip_title).lineCount == 2) {
            findViewById<TextView>(R.id.mp_tip_title).textSize = 40f
        }

        if (findViewById<TextView>(R.id.mp_gdpr_tip).lineCount >= 5) {
            findViewById<TextView>(R.id.mp_gdpr_tip).textSize = 20f
        }
    }
}
