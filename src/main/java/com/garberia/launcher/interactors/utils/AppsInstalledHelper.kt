/*
 * Declares the operations for listing, launching and checking installed apps, and keeps one shared
 * implementation in the companion. Code reaches that shared instance through the
 * appsInstalledHelper property, so initialize must run before the first read.
 */
package com.garberia.launcher.interactors.utils

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.os.Bundle
import android.os.UserHandle
import com.garberia.launcher.models.AppInfo
import kotlin.ReplaceWith

interface AppsInstalledHelper {

    /**
     * Reads all the installed apps.
     */
    fun readInstalledApps(): List<AppInfo>

    fun launchAppById(id: Int, fromLauncher: Boolean = false)

    /**
     * The default expression runs on each call, so every call that omits opts gets its own new
     * empty Bundle.
     */
    fun startDetailsActivityForInfo(appInfo: AppInfo, opts: Bundle = Bundle())

    fun launchAppForAppInfo(context: Context, appInfo: AppInfo, fromLauncher: Boolean = false)

    /**
     * Parameters without defaults follow fromLauncher, so a caller can only leave fromLauncher out
     * by naming isPinned and appInfoId.
     */
    fun launchAppForPackageName(context: Context, packageName: String, activityName: String, uid: Int, useActivity: Boolean, fromLauncher: Boolean = false, isPinned: Boolean, appInfoId: Int)

    fun isAppInstalled(packageName: String, user: UserHandle): Boolean

    fun getMarketIntent(context: Context, packageName: String): Intent

    fun isSystemApp(appInfo: AppInfo): Boolean

    fun getUser(uid: Int): UserHandle?

    fun resolveActivity(intent: Intent, uid: Int): LauncherActivityInfo?

    fun hasPermissionForActivity(intent: Intent, srcPackage: String): Boolean

    fun isOrphaned(appInfo: AppInfo): Boolean

    var launcherActivityInfoCache: List<LauncherActivityInfo>

    val allUserProfileApps: List<LauncherActivityInfo>

    companion object {
        // Reading this before it is set throws UninitializedPropertyAccessException. Because it is
        // a public var, code can also assign it directly and skip initialize.
        lateinit var appsInstalledHelper: AppsInstalledHelper

        @Deprecated(message = "Directly use AppsInstalledHelper",
            replaceWith = ReplaceWith("appsInstalledHelper.isOrphaned(appInfo)", "com.garberia.launcher.interactors.utils.AppsInstalledHelperImpl.Companion.appsInstalledHelper"))
        fun isOrphaned(appInfo: AppInfo): Boolean {
            return appsInstalledHelper.isOrphaned(appInfo)
        }

        /**
         * Sets the shared instance only if none has been set yet.
         */
        fun initialize(appsInstalledHelper: AppsInstalledHelper) {
            // The first instance set wins, and later calls do nothing, even when they pass a
            // different instance.
            if (!this::appsInstalledHelper.isInitialized) {
                // The Companion qualifier is needed because the parameter has the same name as the
                // property.
                Companion.appsInstalledHelper = appsInstalledHelper
            }
        }
    }
}
