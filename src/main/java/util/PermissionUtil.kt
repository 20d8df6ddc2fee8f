package util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings

object PermissionUtil {

    private val DATA_DIR_URI = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")

    @JvmStatic
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * Android 11+: true only when a persisted read grant on the Android/data tree is held.
     */
    @JvmStatic
    fun hasDataDirPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return true
        return context.contentResolver.persistedUriPermissions.any { it.uri == DATA_DIR_URI && it.isReadPermission }
    }
}
