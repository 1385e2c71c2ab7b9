package com.welrario.ob.view.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

object LoadingManager {

    private const val TAG_HTTP_LOADING = "ob_http_loading"

    /** the page is loading: the image turns in the middle of the screen */
    fun showImageView(img: ImageView) {
        if (img.visibility == View.VISIBLE && img.animation != null) return
        img.visibility = View.VISIBLE
        img.startAnimation(RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        })
    }

    fun dismissImageView(img: ImageView) {
        img.clearAnimation()
        img.visibility = View.GONE
    }

    /** An http call of [activity] has started: a loading view covers it until [httpCallEnd]. */
    fun httpCallStart(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (content.findViewWithTag<View>(TAG_HTTP_LOADING) != null) return
        content.addView(ProgressBar(activity).apply { tag = TAG_HTTP_LOADING },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * An http call of [activity] has ended (code: the server's answer, null when it failed):
     * the loading view of the call, if one covers the activity, goes.
     */
    fun httpCallEnd(code: Int?, activity: Activity) {
        activity.runOnUiThread {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@runOnUiThread
            content.findViewWithTag<View>(TAG_HTTP_LOADING)?.let { content.removeView(it) }
        }
    }
}
