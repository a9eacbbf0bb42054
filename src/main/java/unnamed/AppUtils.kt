/*
 * Reads the app's own package info through the current Application, obtained from ActivityThread;
 * a null versionName becomes an empty string.
 */
package unnamed

import android.app.ActivityThread
import android.app.Application

object AppUtils {
    val app: Application get() = ActivityThread.currentApplication()

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = app.packageManager.getPackageInfo(app.packageName, 0).versionCode

    fun getVersionName(): String = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
}
