/*
 * Declares the app-launching and installed-app operations, and holds a process-wide AppLauncher in
 * its companion object. Callers must call initialize before using SharedInstance.isAppInstalled,
 * which delegates to that held instance. Until then the lateinit property is unset and reading it
 * throws.
 */
package app.launcher

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.os.Bundle
import android.os.UserHandle
import com.garberia.launcher.models.AppInfo

interface AppLauncher {

    fun getInstalledApps(): List<LauncherActivityInfo>

    fun reloadInstalledApps(): List<LauncherActivityInfo>

    fun buildAppInfos(): List<AppInfo>

    fun launchAppById(appKey: Int, skipRecents: Boolean = false)

    fun launchAppForAppInfo(context: Context, appInfo: AppInfo, skipRecents: Boolean = false)

    fun findUserHandle(id: Int): UserHandle?

    fun launchActivity(
        context: Context,
        packageName: String,
        activityName: String,
        uid: Int,
        useActivityName: Boolean,
        isShortcut: Boolean,
        skipRecents: Boolean,
        pinned: Boolean,
        appKey: Int
    )

    fun startDetailsActivityForInfo(appInfo: AppInfo, opts: Bundle = Bundle())

    fun isSystemApp(appInfo: AppInfo): Boolean

    fun isAppInstalled(appInfo: AppInfo): Boolean

    companion object SharedInstance {
        lateinit var appsInstalledHelper: AppLauncher

        fun initialize(appsInstalledHelper: AppLauncher) {
            // Only the first call stores its argument. Later calls leave the first instance in
            // place, so it cannot be swapped once set.
            if (!SharedInstance::appsInstalledHelper.isInitialized) {
                this.appsInstalledHelper = appsInstalledHelper
            }
        }
        fun isAppInstalled(appInfo: AppInfo): Boolean {
            return appsInstalledHelper.isAppInstalled(appInfo)
        }
    }
}
