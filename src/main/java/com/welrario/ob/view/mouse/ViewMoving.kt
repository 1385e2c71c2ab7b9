/*
 * Moves a cursor position across the screen in response to held D-pad keys, and the cursor speeds
 * up the longer a key is held. dispatchKeyEvent starts a countdown timer on key down and stops it
 * on key up. Each 30 ms tick grows the shared step and calls moving, which shifts currentPosition,
 * clamps it inside mouseRange, and reports the result through onPosChange and onMoveInBorder.
 * initMovver must run first so that area and mouseRange match the display size; until then
 * mouseRange is empty and every move clamps to 0.
 */
package com.welrario.ob.view.mouse

import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.KeyEvent

class ViewMoving {

    /**
     * Set true once initCursorRange sees a non-zero width and height; nothing here sets it back to
     * false.
     */
    var hasCurSorRange: Boolean = false
    var mouseHeight: Int = 0
    /**
     * Called when a key-down move is clamped at an edge; isVertical is true for up and down, and
     * moveFactor is 1 for left or up and -1 for right or down.
     */
    var onMoveInBorder: ((isVertical: Boolean, newX: Float, newY: Float, moveFactor: Float) -> Unit)? =
        null

    //cursor move distance
    var cursorMoveDistanceMin = 3F
    var cursorMoveDistanceMid = 6F
    var cursorMoveDistanceMax = 100F



    /**
     * Receives the new clamped x and y; moving calls it before updating currentPosition, so
     * reading currentPosition inside it gives the previous position.
     */
    var onPosChange: ((Int, Int) -> Unit)? = null


    /**
     * Pixels moved per tick, shared by the timer and stopMoving, which both reset it to
     * cursorMoveDistanceMin.
     */
    var step = 3F


    /**
     * Runs for up to 10 s, ticking about every 30 ms while a key is held; event holds the key-down
     * that started it, so key repeats do not change the direction.
     */
    private val moveDistanceCountDownTimer = object : CountDownTimer(10 * 1000, 30) {

        var isStarted = false
        var event: KeyEvent? = null
        override fun onTick(millisUntilFinished: Long) {
            // the step grows the longer the key is held
            if(step < cursorMoveDistanceMax) {
                // With the defaults, the first tick (about 10000 ms left) sets step to 3, the next
                // few ticks add 3 each, ticks up to about 0.5 s in add 4, and later ticks add 6,
                // until step reaches or passes 100.
                if (9880 <= millisUntilFinished && millisUntilFinished < 10001) {
                    step = cursorMoveDistanceMin
                } else if (9760 <= millisUntilFinished && millisUntilFinished < 9881) {
                    step += cursorMoveDistanceMid / 2
                } else if (9480 <= millisUntilFinished && millisUntilFinished < 9761) {
                    step += cursorMoveDistanceMid * 2 / 3
                } else if (0 <= millisUntilFinished && millisUntilFinished < 9481) {
                    step += cursorMoveDistanceMid
                }
            }

            // moving receives the truncated step, so a fractional step such as 4.5 moves 4 pixels.
            event?.let { moving(it, step.toInt()) }

        }

        // After 10 s of holding, the timer stops by itself; a later key repeat reaches startMoving
        // with isStarted false and restarts it from the minimum step.
        override fun onFinish() {
            step = cursorMoveDistanceMin
            isStarted = false
            event = null
        }
    }


    private var onInBorderEventTimes = HashMap<Int, Int>()
    val area = Rect()
    private val mouseRange = Rect()
    val currentPosition = Point()

    private val msgDelayUp = 3345

    /**
     * Needs a Looper on the constructing thread, because myLooper() is forced non-null; a
     * msgDelayUp message stops movement.
     */
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == msgDelayUp) {
                stopMoving()
            }
        }
    }


    fun initMovver(
        resources: Resources,
        mouseWidth: Float = 50F,
    ) {

        val dm = resources.displayMetrics
        // Converts mouseWidth from dp to pixels; 50 dp at density 2.0 gives 100.
        mouseHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mouseWidth, dm).toInt()
        initCursorRange(dm.widthPixels, dm.heightPixels)

    }


    /**
     * Always returns true, so every key passed here is consumed, including keys that are neither
     * down nor up.
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                startMoving(event)
                handler.removeMessages(msgDelayUp)
            }
            KeyEvent.ACTION_UP -> {
                stopMoving()
            }
        }
        return true
    }

    private fun initCursorRange(width: Int, height: Int) {
        if (width != 0 && height != 0) {
            hasCurSorRange = true
        }
        area.set(0, 0, width, height)
        // Shrinks the right and bottom limits by 20% of mouseHeight; for a 1920x1080 display and
        // mouseHeight 100, the range is 0,0 to 1900,1060 and the cursor starts at 960,540.
        val hw = (mouseHeight * 0.2f).toInt()
        mouseRange.set(area.left, area.top, area.right - hw, area.bottom - hw)
        currentPosition.set(area.centerX(), area.centerY())

        onPosChange?.invoke(currentPosition.x, currentPosition.y)
    }


    fun isMouseInBottom():Boolean{
        // Exact equality works because moving clamps y to mouseRange.bottom whenever it
        // overshoots.
        return currentPosition.y == mouseRange.bottom
    }

    private fun moving(event: KeyEvent, step: Int) {
        var newX = currentPosition.x
        var newY = currentPosition.y
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                newX -= step
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                newX += step
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                newY -= step
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                newY += step
            }
        }
        // Border callbacks fire only for key-down events, while the clamping itself applies either
        // way.
        val down = event.action == KeyEvent.ACTION_DOWN
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (newX < mouseRange.left) {
                    newX = mouseRange.left
                    if (down) onMoveInBorder?.invoke(false, newX.toFloat(), newY.toFloat(), 1F)
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (newX > mouseRange.right) {
                    newX = mouseRange.right
                    if (down) onMoveInBorder?.invoke(false, newX.toFloat(), newY.toFloat(), -1F)
                }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (newY < mouseRange.top) {
                    newY = mouseRange.top
                    if (down) onMoveInBorder?.invoke(true, newX.toFloat(), newY.toFloat(), 1F)
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (newY > mouseRange.bottom) {
                    newY = mouseRange.bottom
                    if (down) onMoveInBorder?.invoke(true, newX.toFloat(), newY.toFloat(), -1F)
                }
            }
        }
        if (event.action == KeyEvent.ACTION_UP) {
            onInBorderEventTimes.clear()
        }
        onPosChange?.invoke(newX, newY)
        currentPosition.set(newX, newY)
    }


    private fun startMoving(event: KeyEvent) {


        // Only the first key-down starts the timer; further downs while it runs are ignored.
        if (!moveDistanceCountDownTimer.isStarted) {
            moveDistanceCountDownTimer.start()
            moveDistanceCountDownTimer.isStarted = true
            moveDistanceCountDownTimer.event = event
        }
    }

    /**
     * Acts only while the timer is running, and resets step so that the next press starts slow
     * again.
     */
    fun stopMoving() {

        if (moveDistanceCountDownTimer.isStarted) {
            moveDistanceCountDownTimer.cancel()
            step = cursorMoveDistanceMin
            moveDistanceCountDownTimer.isStarted = false
            moveDistanceCountDownTimer.event = null
        }

    }

}
