/*
 * Shows three policy documents (terms of use, cookies policy, privacy policy) as a list of
 * LinearLayout items beside one WebView, and loads an item's cached HTML from MMCache.appPolicy
 * into the WebView when that item gets focus. Intent extras pick which item starts selected and
 * whether a consent switch is shown. When the switch is shown, toggling it writes the choice into
 * MMCache.gdprState and sends it to the server, whose reply may reset the countdown or replace the
 * cached policy and state. Focus listeners share local variables and the gdprSelectItemView field,
 * and onFocusChange keeps the item backgrounds in step with them.
 */
package com.welrario.mp.aty

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Switch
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
import com.welrario.ob.utils.MultiLanguageHelper

class MPGDPRDetailAty: OBBaseAty() {


    /**
     * True when the consent switch is shown; in that mode no analytics events are sent from this
     * screen.
     */
    private var isNeedAgree = false;
    /**
     * Item that onFocusChange last marked as selected; its first child is set activated while the
     * others are cleared.
     */
    var gdprSelectItemView: ViewGroup? = null
    /**
     * Name of the item to select first. A missing extra becomes the string "null" through
     * toString, which falls to the terms-of-use default.
     */
    var gdprSelectItem: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mp_layout_gdpr_detail)

        gdprSelectItem = this.intent?.getStringExtra("mp_gdpr_type").toString()
        isNeedAgree = this.intent?.getBooleanExtra("isNeedAgree", false) ?: false
        // The page-view event is sent only when the screen is opened without the consent switch.
        if ( !isNeedAgree){
            EventManager.onEvent(this.baseContext, MPEvents.Gdpr_detail_page_view)
        }
        initView()

    }

    private fun initView() {
        val isRtl = MultiLanguageHelper.isRtl(this)
        initGDPRContent()

        // Holds the list item whose document was last loaded; the focus listeners below read it
        // and update it.
        var lastContentIndexView: View? = null
        findViewById<WebView>(R.id.mp_gdpr_content).setBackgroundResource(R.color.color_16161A)
        findViewById<WebView>(R.id.mp_gdpr_content)
            .setBackgroundColor(Color.TRANSPARENT)

        // Whether the WebView gains or loses focus, the last loaded item stays marked selected, so
        // the list still shows which document is open.
        findViewById<WebView>(R.id.mp_gdpr_content).setOnFocusChangeListener { v, hasFocus ->
            lastContentIndexView?.isSelected = true
        }

        // Pointing the outer-edge focus direction back at the switch itself stops D-pad focus from
        // leaving the screen that way; in RTL the outer edge is on the left.
        if (isRtl) {
            findViewById<Switch>(R.id.mp_gdpr_switch).nextFocusLeftId = findViewById<Switch>(R.id.mp_gdpr_switch).id
        }else {
            findViewById<Switch>(R.id.mp_gdpr_switch).nextFocusRightId = findViewById<Switch>(R.id.mp_gdpr_switch).id
        }
        if(isNeedAgree){
            // The switch is checked only when stored consent equals 1, and is unchecked when
            // gdprState is null.
            findViewById<Switch>(R.id.mp_gdpr_switch).isChecked =
                (MMCache.gdprState?.isUserAgreeGDPR == 1)
            // Each toggle stores 1 or 0 and sends that value; if gdprState is null, nothing is
            // stored or sent.
            findViewById<Switch>(R.id.mp_gdpr_switch).setOnCheckedChangeListener { buttonView, isChecked ->
                MMCache.gdprState?.let { gdprState ->
                    gdprState.isUserAgreeGDPR = if (isChecked) 1 else 0
                    requestAppPolicyNew(gdprState.isUserAgreeGDPR.toSafeString())
                }
            }

        }else {
            findViewById<LinearLayout>(R.id.mp_gdpr_agree).visibility = View.GONE
        }

        var lastFocusView: View? = null
        // Everything below runs only when a policy is cached; otherwise no item gets a listener
        // and the WebView stays empty.
        MMCache.appPolicy?.let {
            val buttonItems = arrayOf(
                findViewById<Switch>(R.id.mp_gdpr_switch),
                findViewById<WebView>(R.id.mp_gdpr_content),
            )
            val contents = mapOf(
                findViewById<LinearLayout>(R.id.mp_gdpr_terms_of_use) to it.terms_of_use_html,
                findViewById<LinearLayout>(R.id.mp_gdpr_cookies_policy) to it.cookies_policy_html,
                findViewById<LinearLayout>(R.id.mp_gdpr_privacy_policy) to it.privacy_policy_html
            )

            // Maps each item to its analytics event id; the map is empty in consent mode, so
            // focusing an item sends no event there.
            val itemGroup : Map<View, String> = if (isNeedAgree) emptyMap() else
                mapOf(findViewById<LinearLayout>(R.id.mp_gdpr_terms_of_use) to MPEvents.Gdpr_detail_terms_of_use.id,
                    findViewById<LinearLayout>(R.id.mp_gdpr_cookies_policy) to MPEvents.Gdpr_detail_cookies_policy.id,
                    findViewById<LinearLayout>(R.id.mp_gdpr_privacy_policy) to MPEvents.Gdpr_detail_privacy_policy.id
                )

            for (button in buttonItems) {
                button?.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        // isInItemGroup is false here, so the previously loaded item is
                        // highlighted again while focus is on the switch or the WebView.
                        onFocusChange(contents, false, lastContentIndexView, v)
                    }
                }
            }
            for (content in contents) {
                // The listener runs on focus loss as well as on gain, so the item's document is
                // reloaded and scrolled to the top both times.
                content.key.setOnFocusChangeListener { view, hasFocus ->
                    findViewById<WebView>(R.id.mp_gdpr_content).scrollTo(0, 0)

                    findViewById<WebView>(R.id.mp_gdpr_content)
                        .loadDataWithBaseURL(null,
                            content.value,
                            "text/html", "utf-8", null)
                    // lastFocusView is the start-up item highlighted by hand further down; it is
                    // cleared after the first focus change, so that background reset happens only
                    // once.
                    lastFocusView?.setBackgroundResource(R.color.transparent)
                    lastFocusView = null

                    if (hasFocus) {
                        if (itemGroup.containsKey(view)) {
                            itemGroup[view]?.let { eventId ->
                                EventManager.onEvent(this.baseContext, id = eventId)
                            }
                        }

                        // onFocusChange gets the previous item before lastContentIndexView is
                        // updated, so the old item's background can be reset first.
                        onFocusChange(contents, true, lastContentIndexView, content.key)
                        lastContentIndexView = content.key

                        findViewById<WebView>(R.id.mp_gdpr_content).apply {
                            // The content list sits on the right in RTL layouts, on the left otherwise
                            if (isRtl) {
                                // Moving from the WebView toward the list returns focus to the
                                // item whose document is showing; -1 is used when none is set.
                                nextFocusRightId = lastContentIndexView?.id ?: -1
                            } else {
                                nextFocusLeftId = lastContentIndexView?.id ?: -1
                            }
                            visibility = View.VISIBLE
                            isFocusable = true
                        }
                    }

                    // For example, after cookies policy takes focus it becomes gdprSelectItemView,
                    // so only its first child is activated and the other two are not.
                    for (item in contents) {
                        val key = item.key

                        key.getChildAt(0).apply {
                            if (key==gdprSelectItemView){
                                isActivated = true
                            }else {
                                isActivated = false
                            }
                        }


                    }
                }
            }


            // Any value other than the two policy names, including "null", selects terms of use.
            val defaultSelectItem = when (gdprSelectItem ) {
                "mp_gdpr_privacy_policy" -> {
                    findViewById<LinearLayout>(R.id.mp_gdpr_privacy_policy)
                }
                "mp_gdpr_cookies_policy" -> {
                    findViewById<LinearLayout>(R.id.mp_gdpr_cookies_policy)
                }
                else -> {
                    findViewById<LinearLayout>(R.id.mp_gdpr_terms_of_use)
                }
            }
            defaultSelectItem?.let {
                lastFocusView = it
                if (contents.containsKey(it)) {
                    contents[defaultSelectItem]?.let { contentText ->
                        findViewById<WebView>(R.id.mp_gdpr_content).apply {
                            scrollTo(0, 0)
                            loadDataWithBaseURL(null,
                                contentText,
                                "text/html", "utf-8", null)
                            visibility = View.VISIBLE
                            isFocusable = true
                        }
                    }
                }
                // requestFocus fires that item's listener: it turns this background transparent,
                // then onFocusChange highlights it again and records it as the selected item.
                it.setBackgroundResource(R.color.mp_gdpr_btn_bg_h)
                it.requestFocus()
            }

            // Pressing down inside the WebView keeps focus in the WebView.
            findViewById<WebView>(R.id.mp_gdpr_content).nextFocusDownId = R.id.mp_gdpr_content

        }



    }

    /**
     * With isInItemGroup true, resets the old item to the normal background and highlights the new
     * one; with false, highlights the old one again. Only views that are keys of itemGroup are
     * changed, so the LinearLayout casts hold.
     */
    private fun onFocusChange(
        itemGroup: Map<LinearLayout, String>,
        isInItemGroup: Boolean,
        lastFocusView: View?,
        currentFocusView: View?
    ) {
        if (isInItemGroup) {
            if (lastFocusView != null) {
                if (itemGroup.containsKey(lastFocusView)) {
                    lastFocusView.setBackgroundResource(R.color.mp_gdpr_btn_bg_n)
                }
            }

            if (currentFocusView != null) {
                if (itemGroup.containsKey(currentFocusView)) {
                    gdprSelectItemView = currentFocusView as ViewGroup
                    currentFocusView.setBackgroundResource(R.color.mp_gdpr_btn_bg_h)
                }
            }
        } else {
            if (lastFocusView != null) {
                if (itemGroup.containsKey(lastFocusView)) {
                    gdprSelectItemView = lastFocusView as ViewGroup
                    lastFocusView.setBackgroundResource(R.color.mp_gdpr_btn_bg_h)
                }
            }
        }
    }

    /**
     * Sends the user's choice along with the stored event and policy versions, and applies the
     * server's answer to MMCache.
     */
    private fun requestAppPolicyNew(userSelect: String?) {

        MPApi.getAppPolicyNew(
            duid = DeviceInfo.duid,
            eventVersion = MMCache.gdprState?.eventVersion.toSafeString(),
            privacyPolicyVersion = MMCache.gdprState?.gdprVersion.toSafeString(),
            productName = "MP",
            productVersion = AppInfo.appVersion,
            os = "android",
            projectName = AppInfo.projectName,
            projectVersion = AppInfo.projectTag,
            userSelect = userSelect.toSafeString()) {
            when (it.code) {
                // Code 2 restarts the countdown from the stored expire time; codes other than 1
                // and 2 change nothing.
                2 -> {

                    MMCache.gdprState?.let { gdprState ->
                        gdprState.expireTimeCountDown = gdprState.expireTime
                    }
                }
                1 -> {
                    it.dataReal?.let { appPolicy ->
                        MMCache.appPolicy = appPolicy
                        // A new MPGDPR replaces the old state, filled entirely from the server
                        // reply, including the user's consent in us. The switch listener reads
                        // MMCache.gdprState again on each toggle, so it uses this new object.
                        MMCache.gdprState = MPGDPR()
                        MMCache.gdprState?.isOpenGDPR = appPolicy.switch_status
                        MMCache.gdprState?.expireTime = appPolicy.expire_time
                        MMCache.gdprState?.expireTimeCountDown = appPolicy.expire_time
                        MMCache.gdprState?.gdprVersion = appPolicy.ppv
                        MMCache.gdprState?.eventVersion = appPolicy.ev
                        MMCache.gdprState?.isUserAgreeGDPR = appPolicy.us

                    }
                }
            }
        }
    }

    private fun initGDPRContent() {
        // Installs a plain WebChromeClient on the content WebView before any HTML is loaded.
        findViewById<WebView>(R.id.mp_gdpr_content).setWebChromeClient(WebChromeClient())

    }


}
