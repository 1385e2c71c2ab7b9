/*
 * Shows the announcement dialog through the static show, which adds at most one copy under the tag
 * "announcement" and records in MMCache that it was shown. The dialog's only button closes it.
 */
package com.welrario.ob.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.welrario.metaxplay.R
import com.welrario.ob.cache.MMCache

/**
 * The announcement of this version, shown once (MMCache.announcementDialogHasShow, saved per version by CacheTools).
 */
class AnnouncementDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_announcement, container, false)
        view.findViewById<Button>(R.id.announcement_ok).apply {
            setOnClickListener { dismiss() }
            // The button takes focus at once, so a single key press can dismiss the dialog.
            requestFocus()
        }
        return view
    }

    companion object {
        private const val TAG = "announcement"

        fun show(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            // Nothing is shown after the activity has saved its state, where committing the dialog
            // would throw, or while a dialog with this tag exists. In both cases the flag is left
            // unchanged.
            if (fm.isStateSaved || fm.findFragmentByTag(TAG) != null) return
            AnnouncementDialogFragment().show(fm, TAG)
            MMCache.announcementDialogHasShow = true
        }
    }
}
