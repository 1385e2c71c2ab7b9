package com.welrario.ob.utils

import android.view.View
import com.welrario.metaxplay.R

class AnimationUtils {



    companion object{
        fun scaleByFocus(view: View, hasFocus: Boolean) {
            val context = view.context

            if (hasFocus) {
                val scaleInAnim = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.ob_anim_scale_in)
                // Clearing first stops a scale still running, so a fast focus change starts the
                // new animation at once.
                view.clearAnimation()
                view.startAnimation(scaleInAnim)
            } else {
                val scaleOutAnim = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.ob_anim_scale_out)
                view.clearAnimation()
                view.startAnimation(scaleOutAnim)
            }
        }
    }
}
