/*
 * Routes remote-control key events for an OBWebView according to the page state. dispatchKeyEvent
 * checks media keys first, then the webView's is404Url flag, then isHome, and hands the event to
 * one handler per state; each handler returns true when it consumes the key. Depending on
 * isNeedMouse, D-pad and enter keys go either to webView.obMouseManger as cursor moves and clicks
 * or straight to the webView. Back and enter may be rewritten into synthetic ESCAPE or DPAD_CENTER
 * events.
 */
package com.welrario.ob.view.mouse_v2

import android.view.KeyEvent
import com.welrario.ob.view.wv.OBWebView

class OBEventManager {

    private val mediaKeys = arrayOf(
        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
        KeyEvent.KEYCODE_MEDIA_PLAY,
        KeyEvent.KEYCODE_MEDIA_PAUSE
    )
    private val mouseKeys = arrayOf(
        KeyEvent.KEYCODE_DPAD_CENTER,
        KeyEvent.KEYCODE_ENTER,
        KeyEvent.KEYCODE_NUMPAD_ENTER,
        KeyEvent.KEYCODE_DPAD_LEFT,
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_RIGHT,
        KeyEvent.KEYCODE_DPAD_DOWN
    )
    private val mouseClickKeys = arrayOf(
        KeyEvent.KEYCODE_DPAD_CENTER,
        KeyEvent.KEYCODE_ENTER,
        KeyEvent.KEYCODE_NUMPAD_ENTER
    )
    private val mouseMovingKeys = arrayOf(
        KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN
    )

    /**
     * Read on every dispatch; using this object before assigning it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: OBWebView

    var onExitApp: (() -> Unit)? = null
    var on404WebPageBackPressed: (() -> Unit)? = null

    fun dispatchKeyEvent(event: KeyEvent): Boolean {

        return when {
            isNeedHolderMediaKey(event) -> {
                sendMediaKeyEvent(event)
            }
            webView.is404Url != 0 -> {
                dispatch404PageKeyEvent(event)
            }
            webView.isHome -> {
                dispatchHomePageKeyEvent(event)
            }
            else -> {
                dispatchOtherPageKeyEvent(event)
            }
        }
    }


    /**
     * In mouse mode, returns true for click and move keys even when obMouseManger is null, and
     * false for any other key so it can propagate; without mouse mode, only keys in mouseKeys
     * reach the webView.
     */
    private fun dispatchOtherPageKeyEvent(event: KeyEvent): Boolean {
        if (webView.isNeedMouse) {
            when {
                isMouseClickKey(event) -> {
                    onMouseClick(event)
                }
                isMovingKey(event) -> {
                    webView.obMouseManger?.dispatchKeyEvent(event)
                }
                else -> return false
            }
            return true
        }
        if (isMouseOperationKey(event)) {
            return webView.dispatchKeyEvent(event)
        }
        return false
    }


    private fun dispatchHomePageKeyEvent(event: KeyEvent): Boolean {
        // When the page has not requested the back key, both down and up return false, and only
        // the up also calls onExitApp; otherwise back is turned into ESCAPE for the page.
        if (isBackKey(event)) {
            if (!webView.isRequestBackKey) {
                if(event.action == KeyEvent.ACTION_UP) {
                    webView.isRequestBackKey = false
                    onExitApp?.invoke()
                }
                return false
            }
            sendBackKeyEvent(event)
            return true
        }
        if (isMouseOperationKey(event)) {
            if (!isMouseClickKey(event)) {
                return webView.dispatchKeyEvent(event)
            }
            // The click key's down is swallowed and its up becomes a full DPAD_CENTER down/up
            // pair, so ENTER and NUMPAD_ENTER reach the page as DPAD_CENTER.
            if (event.action == KeyEvent.ACTION_UP)
                sendDPadCenterKey()
            return true
        }
        return false
    }


    /**
     * Back is consumed for both actions but reported only on up. Without mouse mode, a click key's
     * up calls onErrorViewClick, while arrow keys return false.
     */
    private fun dispatch404PageKeyEvent(event: KeyEvent): Boolean {
        if (isBackKey(event)) {
            if (event.action == KeyEvent.ACTION_UP) on404WebPageBackPressed?.invoke()
        } else if (webView.isNeedMouse) {
            if (isMouseClickKey(event)) {
                onMouseClick(event)
            } else if (isMovingKey(event)) {
                webView.obMouseManger?.dispatchKeyEvent(event)
            } else return false

        } else {
            if (isMouseClickKey(event)) {
                if (event.action == KeyEvent.ACTION_UP) webView.onErrorViewClick()
            } else return false
        }
        return true
    }


    private fun onMouseClick(event: KeyEvent) {
        webView.obMouseManger?.onMouseClickEvent(event)
    }

    private fun isMouseClickKey(event: KeyEvent) = (event.keyCode in mouseClickKeys)


    private fun isMovingKey(event: KeyEvent) = (event.keyCode in mouseMovingKeys)

    private fun isMouseOperationKey(event: KeyEvent) = (event.keyCode in mouseKeys)


    private fun isBackKey(event: KeyEvent): Boolean {
        return event.keyCode == KeyEvent.KEYCODE_BACK
    }

    private fun isNeedHolderMediaKey(event: KeyEvent) = event.keyCode in mediaKeys

    /**
     * Copies only a down or up action onto a new ESCAPE event; other actions are dropped.
     */
    private fun sendBackKeyEvent(event: KeyEvent) {
        if (event.action == KeyEvent.ACTION_DOWN) {
            webView.dispatchKeyEvent(
                KeyEvent(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_ESCAPE,
                    0
                )

            )
        } else if (event.action == KeyEvent.ACTION_UP) {
            webView.dispatchKeyEvent(
                KeyEvent(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_ESCAPE,
                    0
                )
            )
        }
    }

    private fun sendDPadCenterKey() {
        var eventTime = System.currentTimeMillis()
        webView.dispatchKeyEvent(
            KeyEvent(
                eventTime,
                eventTime,
                KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DPAD_CENTER,
                0
            )
        )

        // Gives the synthetic up a time 100 ms after the down.
        eventTime += 100
        webView.dispatchKeyEvent(
            KeyEvent(
                eventTime,
                eventTime,
                KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_DPAD_CENTER,
                0
            )
        )
    }


    private fun sendMediaKeyEvent(event: KeyEvent): Boolean {
        // Every command targets the first video element in the document.
        val jsCode = "javascript:document.getElementsByTagName('video')[0]"
        when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                if (event.action == KeyEvent.ACTION_UP) {
                    webView.evaluateJavascript(
                        "$jsCode.paused"
                    ) {
                        // The script result string is "true" only when the video reports paused,
                        // which triggers play(); any other result leads to pause().
                        if (it != null && it == "true") {
                            webView.loadUrl("$jsCode.play()")
                        } else {
                            webView.loadUrl("$jsCode.pause()")
                        }
                    }

                }
            }
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                if (event.action == KeyEvent.ACTION_UP) {
                    webView.loadUrl("$jsCode.play()")
                }

            }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                if (event.action == KeyEvent.ACTION_UP) {
                    webView.loadUrl("$jsCode.pause()")
                }
            }
        }
        // Returns true for both down and up, so media keys never propagate, although the commands
        // run only on up.
        return true
    }
}
