package com.welrario.ob.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welrario.metaxplay.R

/**
 * Back at the home page: asks whether to leave the app.
 */
class ExitDialogFragment : DialogFragment() {

    /**
     * built here rather than shown directly, so the fragment restores the dialog after
     * configuration changes; exit finishes the hosting activity
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setMessage(R.string.exit_app_message)
            .setPositiveButton(R.string.exit) { _, _ -> activity?.finish() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
            .create()
    }
}
