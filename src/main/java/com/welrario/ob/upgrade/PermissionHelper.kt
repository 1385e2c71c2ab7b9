/*
 * Checks the permissions the upgrade flow needs and opens the system screens that grant them.
 * Results return to the calling Activity under CODE_PERM_REQUEST or CODE_INSTALL_UNKNOWN.
 */
package com.welrario.ob.upgrade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.welrario.ob.upgrade.util.CODE_INSTALL_UNKNOWN
import com.welrario.ob.upgrade.util.CODE_PERM_REQUEST
import com.welrario.ob.upgrade.util.appPerms

object PermissionHelper {
    fun checkAndRequestPerm(ctx: Context) {
        val perms = appPerms.filter { ContextCompat.checkSelfPermission(ctx, it) != PackageManager.PERMISSION_GRANTED }
        // Only the permissions still missing are requested, and none when all are granted. ctx
        // must be an Activity.
        if (perms.isNotEmpty()) ActivityCompat.requestPermissions(ctx as Activity, perms.toTypedArray(), CODE_PERM_REQUEST)
    }

    fun checkUnknownAPPSourcesPerm(ctx: Context): Boolean {
        if (ctx.packageManager.canRequestPackageInstalls()) return true
        // If this app may not install packages yet, its settings page opens and false returns at
        // once. The outcome arrives later in the Activity's onActivityResult.
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${ctx.packageName}"))
        (ctx as Activity).startActivityForResult(intent, CODE_INSTALL_UNKNOWN)
        return false
    }
}
