// Stand-in for me.jessyan:autosize, which the registry doesn't serve: sets the activity's density
// so that the given size in dp spans the screen's width (or its height when isBaseOnWidth is false).
package me.jessyan.autosize

import android.app.Activity
import android.content.res.Resources

object AutoSize {
    fun autoConvertDensity(activity: Activity, sizeInDp: Float, isBaseOnWidth: Boolean) {
        val screen = Resources.getSystem().displayMetrics
        val density = (if (isBaseOnWidth) screen.widthPixels else screen.heightPixels) / sizeInDp
        activity.resources.displayMetrics.apply {
            this.density = density
            scaledDensity = density
            densityDpi = (density * 160).toInt()
        }
    }
}
