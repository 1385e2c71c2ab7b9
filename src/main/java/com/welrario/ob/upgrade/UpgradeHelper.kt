/*
 * Runs an in-app upgrade flow whose state lives entirely in companion-object fields. init fills
 * the shared UpgradeConfig. checkUpgrade binds a VersionViewModel to the activity and posts a JSON
 * request. The version observer parses the reply with Gson and picks between the server entry and
 * the saved one. If the chosen version is newer than the installed one, the flow shows the dialog,
 * starts a download, or treats a saved APK as finished. Progress events drive the fail, progress
 * and complete handlers that update fields the UpgradeDialog reads. installApp then opens the
 * finished APK through a FileProvider URI.
 */
package com.welrario.ob.upgrade

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.welrario.metaxplay.BuildConfig
import com.welrario.ob.conf.AppInfo
import com.welrario.ob.conf.DeviceInfo
import com.welrario.ob.upgrade.util.NAME_APK
import com.welrario.ob.upgrade.util.NAME_TMP
import com.welrario.ob.upgrade.util.UPGRADE_API
import com.welrario.ob.upgrade.util.clearDir
import com.welrario.ob.upgrade.util.getV
import com.welrario.ob.upgrade.util.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class UpgradeHelper {
    /**
     * One viewModel, one dialog and one set of paths and flags are shared by every caller, so
     * recycle must run before initHelper can bind to another activity.
     */
    companion object {
        val TAG = "UpgradeHelper"

        var viewModel: VersionViewModel? = null

        /**
         * These are lateinit and set by initHelper, so reading them before the first checkUpgrade
         * throws UninitializedPropertyAccessException.
         */
        lateinit var apk_path: String
        lateinit var tmp_name: String
        lateinit var apk_name: String

        /**
         * Guards initHelper so observers are attached only once per binding.
         */
        var inited = false
        /**
         * Defaults to true, so no upgrade action starts until a reply shows a newer version.
         */
        var isLatestVersion = true
        private var startDownload = false

        /**
         * The chosen version entry, either the server's or the saved one; the download URL, force
         * flag and version name are read from it.
         */
        var versionMap: Map<*, *>? = null
        /**
         * Percent shown by the dialog; it is raised to DOWNLOAD_PROGRESS_START during a download
         * and reset to 0 on failure.
         */
        var dl_progress = 0

        /**
         * Visibilities the dialog applies; the first progress event hides the button and shows the
         * progress bar.
         */
        var visibility_btn = View.VISIBLE
        var visibility_prog = View.INVISIBLE
        /**
         * Lazy, so the dialog instance is created only when it is first touched.
         */
        private val dialog by lazy { UpgradeDialog() }

        /**
         * True when the saved entry won, meaning its APK is expected to be on disk already.
         */
        var isLocalVersion = false
        val DOWNLOAD_PROGRESS_START = 2 // 2%

        /**
         * The .name of each constant is the lookup key passed to getV.
         */
        enum class VersionPair {
            versionName, appSize,
            updateDesc,
            url, download_url, md5,
            force, allowCell
        }

        /**
         * Clearing inited lets the next checkUpgrade bind observers again.
         */
        fun recycle() {
            viewModel?.recycle()
            inited = false
            viewModel = null
        }

        /**
         * The saved entry wins unless the server version is strictly newer: server 1.2.0 against
         * saved 1.2.0 keeps the local entry. isLatestVersion then turns false only if the chosen
         * version is newer than the installed one.
         */
        fun compareLocalAndOther(context: Context, local: Map<*, *>?, other: Map<*, *>?, has_action: Boolean) {
            // If getV yields no server version name, nothing is changed.
            val fe_version = versionMap.getV(other, VersionPair.versionName.name) ?: return
            val lo_version = versionMap.getV(local, VersionPair.versionName.name)

            if (lo_version != null && !isNewerVersion(fe_version, lo_version)) {
                versionMap = local
                isLocalVersion = true
                // apk_name becomes "<version>.<NAME_APK>", so APKs of different versions get
                // distinct file names.
                apk_name = lo_version + "." + NAME_APK
            } else {
                versionMap = other
                isLocalVersion = false
                apk_name = fe_version + "." + NAME_APK
            }
            val version = versionMap.getV(versionMap, VersionPair.versionName.name)
            if (versionMap != null && version != null) {
                // For example, chosen 1.3 against installed 1.2 sets isLatestVersion to false.
                isLatestVersion = !isNewerVersion(version, getAppVersion(context))
            }
        }


        /**
         * Strips a trailing _debug, so "1.2.0_debug" compares as "1.2.0".
         */
        fun getAppVersion(context: Context): String = getAppName(context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        fun getAppName(appName: String) = if (appName.endsWith("_debug")) appName.removeSuffix("_debug") else appName


        private fun initHelper(context: Context) {
            if (inited) return

            PermissionHelper.checkAndRequestPerm(context)

            // Runs on a background dispatcher and is not awaited, so params.eventResponse may
            // still be unset when later steps run.
            MainScope().launch(Dispatchers.Default) {
                params.eventResponse = WelrarioRequestApi.getEventFromWelrarioServiceSync(context, params)
            }


            // apk_path ends with a separator so file names can be appended directly.
            apk_path = "${context.getExternalFilesDir(null)}${File.separator}"
            tmp_name = NAME_APK + NAME_TMP
            apk_name = NAME_APK

            // The context must be a FragmentActivity; any other Context throws ClassCastException
            // here.
            val activity = context as FragmentActivity
            viewModel = ViewModelProvider(activity).get(VersionViewModel::class.java)
            // LiveData.observe must be called on the main thread, hence runOnUiThread.
            activity.runOnUiThread {
                viewModel?.version?.observe(context as LifecycleOwner, androidx.lifecycle.Observer<String> {
                    if (it == null) return@Observer
                    try {
                        // The reply must be a JSON object with the version entry under "result";
                        // parse errors are only logged.
                        val map = Gson().fromJson(it, Map::class.java)
                        val note = map["result"]
                        if (note is Map<*, *>) {
                            compareLocalAndOther(context, readLocalVersion(context), note, true)

                            if (!isLatestVersion) checkAll(context)
                        }
                    } catch (e: Exception) {
                        Logger.e(TAG, e.toString())
                    }
                })

                viewModel?.downloadProgress?.observe(context as LifecycleOwner, Observer {
                    // A first value of -1 means failure and 100 means completion; any other value
                    // is treated as a current/total pair.
                    when (it.first) {

                        -1L -> {
                            onDownloadFail(context)
                        }

                        100L -> {
                            onDownloadComplete(context)
                        }

                        else -> {
                            onDownloadProgress(context, it.first, it.second)
                        }

                    }
                })

            }
            inited = true
        }

        fun testDialogShow(mainActivity: FragmentActivity) {
            // The first call adds the fragment; later calls re-show its existing Dialog.
            if (dialog.isAdded.not()){
                dialog.show(mainActivity.supportFragmentManager, "Upgrade notice")
            }else{
                dialog.dialog?.show()
            }

        }

        /**
         * Resetting startDownload makes the next progress event swap the visibilities again.
         */
        private fun onDownloadFail(context: Context) {
            dl_progress = 0
            refreshDialog()
            startDownload = false
            if (checkDialogShowing())
                dialog.dismiss()
        }

        private fun onDownloadComplete(context: Context) {
            // Waits one second on the calling thread's looper; on a thread without a looper the
            // check never runs.
            Looper.myLooper()?.let { looper ->
                Handler(looper).postDelayed({
                    checkDownloadApk(context)
                }, 1 * 1000)
            }
        }

        private fun checkDownloadApk(context: Context) {
            val tmp = File(apk_path + tmp_name)
            if (tmp.exists()) {
                val apkFile = File(apk_path + apk_name)

                // The result of renameTo is not checked; apkFileExist below decides whether to
                // continue.
                tmp.renameTo(apkFile)

                // The saved entry lets a later launch prefer this downloaded version through
                // compareLocalAndOther.
                versionMap?.let {
                    saveLocalVersion(context, it)
                }
            }

            if (apkFileExist()) {
                onApkDownloadSuccess(context)
            }
        }

        private fun onApkDownloadSuccess(context: Context) {
            showUpgradeDialog(context)

            startDownload = false
            dialog.onResume()
        }

        private fun onDownloadProgress(context: Context, current: Long, total: Long) {
            // Reading the lazy property creates the dialog before it is refreshed.
            dialog // creates the dialog instance if it does not exist yet

            if (startDownload.not()) {
                visibility_btn = View.INVISIBLE
                visibility_prog = View.VISIBLE
                startDownload = true
            }
            // For example, 512 of 1024 gives 50, while 10 of 1024 gives 0, which is raised to 2.
            dl_progress = (100 * current / total).toInt()
            if (dl_progress < DOWNLOAD_PROGRESS_START) dl_progress = DOWNLOAD_PROGRESS_START

            refreshDialog()
        }

        private fun saveLocalVersion(context: Context, msg: Map<*, *>) {
            // Stores the whole entry as JSON under "version" in the "UPGRADE" preferences.
            context.getSharedPreferences("UPGRADE", Context.MODE_PRIVATE).edit().putString("version", Gson().toJson(msg)).apply()
        }

        fun readLocalVersion(context: Context): Map<*, *>? {
            val msg = context.getSharedPreferences("UPGRADE", Context.MODE_PRIVATE).getString("version", null)
                ?: return null
            return try {
                val map = Gson().fromJson(msg, Map::class.java)
                // A null result passes this nullable check; any other non-map result becomes null,
                // as do parse exceptions.
                if (map !is Map<*, *>?) {
                    null
                } else {
                    map
                }
            } catch (e: Exception) {
                null
            }
        }

        fun isNewerVersion(newVersion: String, oldVersion: String): Boolean {
            val v1 = Version(newVersion)
            val v2 = Version(oldVersion)

            // Only a compareTo result of exactly 1 counts as newer, so equal versions are never an
            // upgrade.
            return v1.compareTo(v2) == 1
        }

        /**
         * True only while the dialog window is showing and the fragment is not being removed.
         */
        fun checkDialogShowing() = dialog.dialog?.isShowing == true && dialog.isRemoving.not()

        fun refreshDialog() {
            dialog.updateDialogView()
        }

        /**
         * Fills the shared UpgradeConfig with fixed values and device data, then attaches it as
         * the builder's tracker, which checkUpgrade reads.
         */
        fun init(builder: UpgradeBuilder) {
            params.appId = BuildConfig.APPLICATION_ID
            params.buildType = "release"
            params.productVersion = ""
            params.productName = "MP"
            params.appSource = ""
            params.eventType = "ob_event"
            params.projectName = BuildConfig.FLAVOR
            params.projectTag = AppInfo.projectTag
            params.deviceType = ""
            params.socVendor = ""
            params.socModel = ""
            params.osVersion = Build.VERSION.RELEASE
            params.sdkVersion = Build.VERSION.SDK_INT
            params.launchType = ""
            params.duid = DeviceInfo.duid
            params.language = DeviceInfo.language
            config = builder
            config?.tracker = params
        }

        var config: UpgradeBuilder? = null

        fun checkUpgrade(context: Context) {
            initHelper(context)
            val appId = config?.tracker?.appId
            val sdkApi = config?.tracker?.sdkVersion
            val uuid = config?.tracker?.duid
            val version = getAppVersion(context)
            val project = config?.tracker?.projectName
            val product = config?.tracker?.productName
            val projTag = config?.tracker?.projectTag
            // init sets "release", which maps to 2; an unset config gives 0.
            val buildTp = when (config?.tracker?.buildType) {
                "preview" -> 1
                "release" -> 2
                else -> 0
            }
            val lang = config?.tracker?.language

            // Null fields appear as the text null inside quotes.
            val json =
                """{"os": "android","appId": "$appId","sdkApi": "$sdkApi","uuid": "$uuid","version": "$version","product": "$product","ProjectName": "$project","ProjectTag" : "$projTag","BuildType" : "$buildTp","Lang" : "$lang"}"""
            Logger.i(TAG, "Local project ${config?.tracker?.projectName} version $version")
            // The reply arrives through the version observer set up in initHelper; if viewModel is
            // null, no request is sent.
            viewModel?.refreshVersion(UPGRADE_API, json)
        }

        private fun checkAll(context: Context) {
            checkSystem(context)
            checkUser(context)
        }

        private fun checkSystem(context: Context) {
            if (isLocalVersion) {
            }
        }

        private fun checkUser(context: Context) {
            // Records the source and force mode of the chosen entry before acting on it.
            context.getSharedPreferences("UPGRADE", Context.MODE_PRIVATE).edit().let {
                val tp = composeTracker()
                it.putString("Source", tp[0])
                it.putString("Optional", tp[1])
                it.apply()
            }

            // With isOpenGooglePlay set, only the dialog is shown. Otherwise a server entry is
            // downloaded, and a saved entry goes straight to the delayed file check.
            if (BuildConfig.isOpenGooglePlay) {
                showUpgradeDialog(context)
            } else {
                if (isLocalVersion.not()) {
                    downloadApk(context)
                } else {
                    onDownloadComplete(context)
                }
            }
        }

        private fun showUpgradeDialog(context: Context) {
            // Skips the call if the dialog is already visible; otherwise it uses the same
            // add-or-reshow logic as testDialogShow.
            if (!checkDialogShowing()) {
                if (dialog.isAdded.not())
                    dialog.show((context as FragmentActivity).supportFragmentManager, "Upgrade notice")
                else
                    dialog.dialog?.show()
            }
        }

        fun cancelCurrentTask() {
            viewModel?.cancelCurrentTask()
        }

        fun apkFileExist() = File(apk_path + apk_name).exists()

        fun downloadApk(context: Context) {
            // clearDir runs on apk_path before the download is written to the temporary name,
            // which checkDownloadApk later renames to apk_name.
            File(apk_path).clearDir()
            viewModel?.downloadApp(versionMap.getV(versionMap, VersionPair.download_url.name), apk_path + tmp_name)
        }

        fun installApp(context: Context) {
            if (apkFileExist().not()) return //if not exist return

            // From Android O the app needs permission to install unknown apps; without it,
            // installation is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {   // if O
                if (!PermissionHelper.checkUnknownAPPSourcesPerm(context)) {
                    // check if access non-market app enabled
                    return                                      // if not return not install
                }
            }
            val file = apk_path + apk_name
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_DEFAULT)

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // The authority is packageName + ".provider", so the manifest must declare a
            // FileProvider with that authority; the read-URI flag lets the installer open the
            // file.
            val contentUri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(file))
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")

            context.startActivity(intent)
        }

        fun composeTracker(): Array<String> {
            // Only the exact value "true" counts as Mandatory; any other value, including null,
            // gives Optional.
            val act = if (versionMap.getV(versionMap, VersionPair.force.name) == "true") "Mandatory" else "Optional"

            return arrayOf(source_, act)
        }

        /**
         * Defaults to Server; setSource changes the value that the next composeTracker reports.
         */
        var source_ = ActionSource.Server.name

        fun setSource(source: ActionSource) {
            source_ = source.name
        }

        enum class ActionSource {
            Server, User
        }

        var flagPerm = false

        var params: UpgradeConfig = UpgradeConfig
    }
}
