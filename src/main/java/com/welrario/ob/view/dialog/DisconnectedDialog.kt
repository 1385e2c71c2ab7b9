package com.welrario.ob.view.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.welrario.metaxplay.R
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Tells that the network is lost: one dialog per activity, gone when the network is back.
 */
object DisconnectedDialog {

    // the dialog holds its activity: held weakly too, or the activity's entry would never clear
    private val dialogs = WeakHashMap<Activity, WeakReference<AlertDialog>>()

    fun show(activity: Activity) {
        // a finishing activity can't host a new window, and a dialog already showing stays the
        // only one
        if (activity.isFinishing || dialogs[activity]?.get()?.isShowing == true) return
        dialogs[activity] = WeakReference(AlertDialog.Builder(activity)
            .setTitle(R.string.network_disconnected_title)
            .setMessage(R.string.network_disconnected_message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { dialogs.remove(activity) }
            .show())
    }

    fun dismiss(activity: Activity) {
        // removed first, so the dismiss listener's own remove finds nothing left
        dialogs.remove(activity)?.get()?.dismiss()
    }
}
