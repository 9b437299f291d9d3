/*
 * Gets storage access in a way that depends on the API level. From API 30 it checks all-files
 * access and, if that is missing, opens this package's system settings page. Below API 30 it
 * requests the read permission at runtime under REQUEST_CODE, after storing the caller's callback.
 */
package com.jaldarex.privatehour.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat

/** Storage access for the vault import: all-files access from API 30, the read permission below. */
object PermissionHelper {
    const val REQUEST_CODE = 1001

    /**
     * Set only on the pre-API-30 path; it wraps the caller's one-argument callback so that a
     * two-argument grant handler can call it with the granted flag.
     */
    var pendingCallback: ((Boolean, List<String>) -> Unit)? = null

    fun request(activity: Activity, callback: (Any?) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                callback(true)
                return
            }
            // The callback is not called on this path; the grant happens in the settings screen
            // the user is sent to.
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
            )
            return
        }
        pendingCallback = { granted, _ -> callback(granted) }
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE)
    }
}
