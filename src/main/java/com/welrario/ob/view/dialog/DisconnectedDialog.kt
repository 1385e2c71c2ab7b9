package com.welrario.ob.view.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.welrario.metaxplay.R
import java.util.WeakHashMap

/**
 * Tells that the network is lost: one dialog per activity, gone when the network is back.
 */
object DisconnectedDialog {

    private val dialogs = WeakHashMap<Activity, AlertDialog>()

    fun show(activity: Activity) {
        if (activity.isFinishing || dialogs[activity]?.isShowing == true) return
        dialogs[activity] = AlertDialog.Builder(activity)
            .setTitle(R.string.network_disconnected_title)
            .setMessage(R.string.network_disconnected_message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { dialogs.remove(activity) }
            .show()
    }

    fun dismiss(activity: Activity) {
        dialogs.remove(activity)?.dismiss()
    }
}
