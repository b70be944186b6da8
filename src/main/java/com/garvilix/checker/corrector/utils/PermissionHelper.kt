/*
 * Checks and requests write access to external storage. Android Q and later are treated as always
 * allowed, so the runtime permission only matters on older versions.
 */
package com.garvilix.checker.corrector.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic

object PermissionHelper {

   private var requestCode = 1;
    const val GALLERY_CODE  = 3
    const val CAMERA_CODE  = 5



    /**
     * Having WRITE_EXTERNAL_STORAGE granted is what counts here as being allowed to read images.
     */
    fun isReadImagesPermissionAllowed(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun requestStoragePermission(activity: Activity, requestCode: Int) {
        // The activity receives the outcome in onRequestPermissionsResult with this same request
        // code.
        this.requestCode = requestCode
        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), requestCode
        )
    }
}
