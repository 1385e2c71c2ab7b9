/*
 * A dialog that cannot be cancelled shows an available app upgrade and drives the download or
 * install flow through the shared state held by UpgradeHelper. onCreateView binds the views and
 * sets viewInited; onViewCreated then calls initView, which fills the texts from
 * UpgradeHelper.versionMap and config and wires up the buttons. updateText, resetDialog and
 * updateDialogView can be called from outside, but they return early until viewInited is true. On
 * resume the dialog resets its controls, passes the locally read version to compareLocalAndOther,
 * and then refreshes the labels.
 */
package com.welrario.ob.upgrade

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.welrario.metaxplay.R
import com.welrario.ob.upgrade.UpgradeHelper.Companion.VersionPair
import com.welrario.ob.upgrade.util.getV

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpgradeDialog : DialogFragment() {
    val TAG: String = "UpgradeDialog"
    /**
     * Back presses and outside taps do not close the dialog, so it closes only through the dismiss
     * calls in the button handlers.
     */
    init {
        setCancelable(false)
    }

    private lateinit var upgradeTitle: TextView
    private lateinit var upgradeDescription: TextView
    private lateinit var upgradeStart: TextView
    private lateinit var upgradeVersion: TextView
    private lateinit var upgradeSize: TextView
    private lateinit var upgradeBtnYes: Button
    private lateinit var upgradeBtnNo: Button
    private lateinit var upgradeProgress: ContentLoadingProgressBar
    private lateinit var upgradeDlCancell: ImageButton

    var viewInited = false
    /**
     * True only when the versionMap force entry is exactly "true"; a missing entry or any other
     * value leaves it false.
     */
    var isForce = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every lateinit view is assigned here, before viewInited becomes true, so the guarded
        // methods never touch an unassigned view.
        val upgradeView = inflater.inflate(R.layout.dialog_upgrade, container)
        upgradeTitle = upgradeView.findViewById(R.id.upgrade_title)
        upgradeDescription = upgradeView.findViewById(R.id.upgrade_description)
        upgradeBtnYes = upgradeView.findViewById(R.id.upgrade_btn_yes)
        upgradeBtnNo = upgradeView.findViewById(R.id.upgrade_btn_no)
        upgradeProgress = upgradeView.findViewById(R.id.upgrade_progress)
        upgradeDlCancell = upgradeView.findViewById(R.id.upgrade_dl_cancell)
        upgradeStart = upgradeView.findViewById(R.id.upgrade_start)
        upgradeVersion = upgradeView.findViewById(R.id.upgrade_version)
        upgradeSize = upgradeView.findViewById(R.id.upgrade_size)
        viewInited = true
        return upgradeView
    }

    fun updateText() {
        val checkForce = UpgradeHelper.versionMap.getV(
            UpgradeHelper.versionMap,
            VersionPair.force.name
        )
        // isForce is refreshed before the viewInited guard, so it stays current even when no view
        // exists yet.
        isForce = checkForce == "true"
        if (!viewInited) {
            return
        }

        // If config is null, no labels change. The yes label is install when isLocalVersion is set
        // and update-now otherwise; the no label is exit when forced and update-later otherwise.
        UpgradeHelper.config?.let {
            view.apply {
                if (!UpgradeHelper.isLocalVersion) {
                    upgradeBtnYes.text = it.langBtnUpdateNow
                } else {
                    upgradeBtnYes.text = it.langBtnInstall
                }

                if (isForce) {
                    upgradeBtnNo.text = it.langBtnExit
                } else {
                    upgradeBtnNo.text = it.langBtnUpdateLater
                }

                upgradeStart.text = it.langTitleUpdate
                upgradeTitle.text = it.langTitleGotNew
            }
        }
    }
    
    private fun initView() {
        // Clears the window background and applies a small negative vertical margin to the dialog
        // window.
        dialog?.window?.let {
            it.setBackgroundDrawable(null)
            it.attributes.verticalMargin = -0.06F
        }

        updateText()
        UpgradeHelper.refreshDialog()
        // Always dismisses the dialog. When the update is forced, it also finishes every activity
        // in the task and, for one project name, kills the process.
        upgradeBtnNo.setOnClickListener {
            dismiss()
            if (isForce) {
                activity?.finishAffinity()

                val projectName = UpgradeHelper.config?.tracker?.projectName
                if (projectName == "Cultraview") {
                    Process.killProcess(Process.myPid())  // Kill the process only for Cultraview
                }
            }
        }



        // Focused buttons get light text (#FFEEEEEE) and unfocused buttons get dark text
        // (#FF34343b).
        upgradeBtnYes.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (v as TextView).setTextColor(Color.parseColor("#FFEEEEEE"))
            } else {
                (v as TextView).setTextColor(Color.parseColor("#FF34343b"))
            }
        }

        upgradeBtnNo.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (v as TextView).setTextColor(Color.parseColor("#FFEEEEEE"))
            } else {
                (v as TextView).setTextColor(Color.parseColor("#FF34343b"))
            }
        }

        // With a Google Play config, the store opens only when projectName is "Google"; any other
        // name does nothing. Otherwise a local APK takes the install path, and the dialog is
        // dismissed if the file is missing while installApp is still called; with no local APK a
        // download starts.
        upgradeBtnYes.setOnClickListener {
            if (UpgradeHelper.config?.isGooglePlay == true) {
                val projectName = UpgradeHelper.config?.tracker?.projectName ?: ""
                if(projectName == "Google"){
                    openGooglePlay()
                }
            }else {
                if (UpgradeHelper.isLocalVersion) {
                    if (!UpgradeHelper.apkFileExist()) {
                        this.dismiss()
                    }
                    context?.let { it1 -> UpgradeHelper.installApp(it1) }
                } else {
                    context?.let { it1 -> UpgradeHelper.downloadApk(it1) }
                }
            }
        }



        // The cancel button takes the initial focus.
        upgradeDlCancell.requestFocus()

        upgradeDlCancell.setOnClickListener {
            UpgradeHelper.cancelCurrentTask()
            // Waits 100 ms after cancelCurrentTask before restoring the buttons; the coroutine
            // belongs to the fragment's lifecycle.
            lifecycleScope.launch {
                delay(100)
                resetDialog()
            }
        }

        // The label and the value are joined directly, e.g. "Version: " and "2.1" give "Version:
        // 2.1".
        upgradeVersion.text = "${UpgradeHelper.config?.langTitleVersion}${
            UpgradeHelper.versionMap.getV(
                UpgradeHelper.versionMap,
                VersionPair.versionName.name
            )
        }"
        upgradeSize.text = "${UpgradeHelper.config?.langTitleSize}${
            UpgradeHelper.versionMap.getV(
                UpgradeHelper.versionMap,
                VersionPair.appSize.name
            )
        }"
        upgradeDescription.text = UpgradeHelper.versionMap.getV(UpgradeHelper.versionMap, VersionPair.updateDesc.name)
    }
    fun openGooglePlay() {
        try {
            // The market URI carries the configured package name, and the intent names one Play
            // Store activity explicitly. A failed start, such as a missing activity, is caught and
            // printed.
            val uri = Uri.parse("market://details?id=${UpgradeHelper.config?.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setClassName("com.android.vending", "com.google.android.finsky.tvmainactivity.TvMainActivity")
            }
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The views are already bound in onCreateView, so initView can run before the super call.
        initView()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Restores the pre-download layout: both buttons visible with focus on yes, and the progress
     * bar and cancel button hidden.
     */
    fun resetDialog() {
        if (!viewInited) {
            return
        }
        view.apply {
            upgradeBtnNo.visibility = View.VISIBLE
            upgradeBtnYes.visibility = View.VISIBLE
            upgradeBtnYes.requestFocus()
            upgradeProgress.visibility = View.INVISIBLE
            upgradeDlCancell.visibility = View.INVISIBLE
        }
    }

    /**
     * Mirrors the visibility fields in UpgradeHelper. The two buttons share one value, while the
     * progress bar and cancel button share the other. Progress is copied from dl_progress only
     * while the progress bar is set visible.
     */
    fun updateDialogView() {
        if (!viewInited) {
            return
        }
        view.apply {
            upgradeBtnNo.visibility = UpgradeHelper.visibility_btn
            upgradeBtnYes.visibility = UpgradeHelper.visibility_btn
            upgradeProgress.visibility = UpgradeHelper.visibility_prog
            upgradeDlCancell.visibility = UpgradeHelper.visibility_prog
            if (UpgradeHelper.visibility_prog == View.VISIBLE) {
                if (upgradeProgress.isShown) {
                    upgradeProgress.show()
                }
                upgradeProgress.progress = UpgradeHelper.dl_progress
            }
        }
    }
    /**
     * updateText runs after compareLocalAndOther, so the labels read the helper state as it stands
     * after that call.
     */
    override fun onResume() {
        resetDialog()
        context?.let {
            val localVersion = UpgradeHelper.readLocalVersion(it)
            UpgradeHelper.compareLocalAndOther(
                it,
                localVersion,
                UpgradeHelper.versionMap,
                false
            )
            updateText()
            upgradeBtnYes.requestFocus()

        }
        super.onResume()
    }

}
