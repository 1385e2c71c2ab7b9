package com.welrario.ob.view.mouse_v2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welrario.ob.aty.OBWebAty
import com.welrario.ob.view.mouse.ViewMoving
import com.welrario.ob.view.wv.OBWebView

/**
 * The cursor: a transparent overlay over the web view that draws a dot at the mover's position.
 */
class OBMouse(context: Context) : View(context) {

    val mover = ViewMoving()

    private var x0 = 0f
    private var y0 = 0f
    /**
     * 8 dp: at density 2.0 the radius is 16 px
     */
    private val radius = 8 * resources.displayMetrics.density
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    init {
        // never focusable or clickable, so focus and key events stay with the web view below
        isFocusable = false
        isClickable = false
        // hidden until setMouseVisiable(true)
        visibility = GONE
        // each move of the mover redraws the dot at its new position
        mover.onPosChange = { x, y ->
            x0 = x.toFloat()
            y0 = y.toFloat()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // at the bottom border the page scrolls: a ring instead of a dot
        if (!mover.isMouseInBottom()) canvas.drawCircle(x0, y0, radius, fill)
        canvas.drawCircle(x0, y0, radius, stroke)
    }
}

/**
 * Mouse mode of the web pages (metax_mode=mouse / mouse_move): the D-pad moves the cursor,
 * OK clicks at the cursor (OBWebView.onMouseClickEvent).
 */
class OBMouseManger(val context: Context) {

    val mouse: OBMouse? = OBMouse(context)

    /** the web view this manager serves: the one of its activity */
    private val webView: OBWebView?
        get() = (context as? OBWebAty)?.webView

    /** the cursor is parked at the bottom border, scrolling the page: back brings it to the centre */
    val isPageScrollCursorShowing: Boolean
        get() = mouse?.let { it.visibility == View.VISIBLE && it.mover.isMouseInBottom() } ?: false

    fun initMouse() {
        mouse?.mover?.initMovver(context.resources)
    }

    fun updateSize(w: Int, h: Int) {
        mouse?.layoutParams = FrameLayout.LayoutParams(w, h)
    }

    /** puts the cursor over the web view, in the web view's parent */
    fun initMouseCursor() {
        val cursor = mouse ?: return
        // no web view with a ViewGroup parent yet: nothing to attach the cursor to
        val parent = webView?.parent as? ViewGroup ?: return
        // added only once: addView throws for a view that already has a parent
        if (cursor.parent == null) {
            parent.addView(cursor, cursor.layoutParams ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // raised on every call, so views added to the parent later do not cover it
        cursor.bringToFront()
    }

    fun setMouseVisiable(b: Boolean) {
        val cursor = mouse ?: return
        // stopped before hiding, so a hidden cursor never keeps moving
        if (!b) cursor.mover.stopMoving()
        cursor.visibility = if (b) View.VISIBLE else View.GONE
    }

    fun clearMouse() {
        mouse?.mover?.stopMoving()
        initMouse()
    }

    fun dispatchKeyEvent(e: KeyEvent): Boolean {
        return mouse?.mover?.dispatchKeyEvent(e) ?: false
    }

    fun onMouseClickEvent(e: KeyEvent) {
        webView?.onMouseClickEvent(e)
    }
}
