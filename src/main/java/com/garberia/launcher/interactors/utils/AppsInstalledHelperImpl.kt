/*
 * Lists launchable activities across all user profiles, reads per-app install, system and
 * permission state, and starts apps, shortcuts, URLs and app-details screens. It keeps two caches.
 * appInfoListCache follows AppInfoManager's flow in the background and is used only by
 * launchAppById. launcherActivityInfoCache is replaced on every read of allUserProfileApps and is
 * used by isOrphaned. Every launch path ends in launchAppForPackageName, which picks a start
 * method from activityName and the SDK level. For launches that are neither from the launcher nor
 * pinned, it records the app's key for recents one second later, unless incognito mode is on.
 */
package com.garberia.launcher.interactors.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.UserHandle
import android.text.TextUtils
import app.render.support.BitmapProcessor
import app.render.support.IconsHelper

import com.android.launcher3.pm.UserCache
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.common.extensions.uid
import com.garberia.launcher.interactors.TrackAppLaunchForRecents
import com.garberia.launcher.interactors.extensions.toAppInfo
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.prefs.Prefs

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

class AppsInstalledHelperImpl @Inject constructor(
        @ApplicationContext private val context: Context,
        private val iconsHelper: IconsHelper,
        private val userCache: UserCache,
        private val launcherApps: LauncherApps,
        private val packageManager: PackageManager,
        private val trackAppLaunchForRecents: TrackAppLaunchForRecents,
        private val prefs: Prefs,
        private val bitmapper: BitmapProcessor,
        private val appInfoManager: AppInfoManager,
        dispatchers: CoroutineContextProvider
) : AppsInstalledHelper {

    /**
     * Replaced wholesale on each flow emission and empty until the first one, so launchAppById
     * finds nothing before AppInfoManager has emitted.
     */
    private var appInfoListCache: List<AppInfo> = listOf()
    /**
     * isOrphaned fills this only when it is empty, so it can lag behind installs until something
     * reads allUserProfileApps again.
     */
    override var launcherActivityInfoCache: List<LauncherActivityInfo> = listOf()

    /**
     * Runs both the flow collection started in init and the delayed recents tracking after a
     * launch.
     */
    private val scope = CoroutineScope(dispatchers.primaryProvider)

    /**
     * Subscribes at construction, so the cache starts updating as soon as the helper is injected.
     */
    init {
        appInfoManager.readFlow().onEach { list ->
            appInfoListCache = list
        }.launchIn(scope)
    }

    /**
     * Targets the first activity LauncherApps lists for the package and user, and returns null
     * when the package has none for that user.
     */
    private fun LauncherApps.getAppLaunchIntent(pkg: String, user: UserHandle): Intent? {
        val activities = this.getActivityList(pkg, user)
        @Suppress("FoldInitializerAndIfToElvis")
        if (activities.isNotEmpty()) {
            return Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).apply {
                component = activities.first().componentName
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            }
        }
        return null
    }

    /**
     * Returns info only when the package is both installed and enabled for that user; a missing
     * package also gives null instead of throwing.
     */
    private fun getApplicationInfo(packageName: String, user: UserHandle, flags: Int = 0): ApplicationInfo? {
        try {
            val applicationInfo =
                    launcherApps.getApplicationInfo(packageName, flags, user)
            if ((applicationInfo.flags and ApplicationInfo.FLAG_INSTALLED) != 0
                    && applicationInfo.enabled) {
                return applicationInfo
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        return null
    }

    /**
     * An unknown uid is logged and replaced by the calling process's own user rather than failing.
     */
    private fun getUser(appInfo: AppInfo): UserHandle {
        return getUser(appInfo.uid) ?: run {
            Timber.e("Failed to find a user with uid:${appInfo.uid}, falling back to current user")
            Process.myUserHandle()
        }
    }

    /**
     * Passing a null package asks each profile for all of its launchable activities; each read
     * queries LauncherApps again and replaces the cache.
     */
    override val allUserProfileApps: List<LauncherActivityInfo> get() {
        val profiles = userCache.userProfiles
        val activityList = mutableListOf<LauncherActivityInfo>()
        for (profile in profiles) {
            activityList.addAll(launcherApps.getActivityList(null, profile))
        }
        launcherActivityInfoCache = activityList
        return launcherActivityInfoCache
    }

    override fun getMarketIntent(context: Context, packageName: String): Intent {
        return Intent(Intent.ACTION_VIEW)
                .setData(
                        Uri.Builder()
                                .scheme("market")
                                .authority("details")
                                .appendQueryParameter("id", packageName)
                                .build()
                )
                .putExtra(
                        "android.intent.extra.REFERRER",
                        Uri.Builder()
                                .scheme("android-app")
                                .authority(context.packageName)
                                .build()
                )
    }

    /**
     * Matches by the uid extension on each profile handle and returns null when no profile
     * matches.
     */
    override fun getUser(uid: Int): UserHandle? {
        return userCache.userProfiles.firstOrNull { user -> user.uid == uid }
    }

    /**
     * An unresolvable intent gives false and a target that needs no permission gives true. A
     * required permission must be granted to srcPackage. If that permission maps to an app op,
     * srcPackage must also target M or later, and a failed lookup counts as false.
     */
    override fun hasPermissionForActivity(intent: Intent, srcPackage: String): Boolean {
        val resolved = packageManager.resolveActivity(intent, 0) ?: return false
        if (!TextUtils.isEmpty(resolved.activityInfo.permission)) {
            if (TextUtils.isEmpty(srcPackage) ||
                    packageManager.checkPermission(
                            resolved.activityInfo.permission, srcPackage
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
            val op = AppOpsManager.permissionToOp(resolved.activityInfo.permission)
            if (!TextUtils.isEmpty(op)) {
                // Returning true only if targetSdk >= M ensures that once the user revokes the
                // permission, it will not be re-enabled automatically when the app updates.
                return kotlin.runCatching {
                    packageManager.getApplicationInfo(srcPackage, 0).targetSdkVersion >= Build.VERSION_CODES.M
                }.getOrDefault(false)
            }
        }
        // return true when there is no permission required.
        return true
    }

    override fun isAppInstalled(packageName: String, user: UserHandle): Boolean {
        val applicationInfo = getApplicationInfo(packageName, user, 0)
        return applicationInfo != null
    }

    /**
     * Orphaned means no cached activity matches both the component and the user; if getUser finds
     * no profile for the uid, nothing can match and the result is true.
     */
    override fun isOrphaned(appInfo: AppInfo): Boolean {
        if (launcherActivityInfoCache.isEmpty()) {
            allUserProfileApps
        }
        val found = launcherActivityInfoCache.any {
            it.componentName == ComponentName(appInfo.packageName, appInfo.activityName)
                    && it.user == getUser(appInfo.uid)
        }
        return !found
    }

    /**
     * Any failure or null info counts as system, because null != false is true. On O and later the
     * lookup also returns null for packages that are uninstalled or disabled for that user, so
     * those are reported as system apps too.
     */
    override fun isSystemApp(appInfo: AppInfo): Boolean {
        val applicationInfo = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                getApplicationInfo(appInfo.packageName, getUser(appInfo))
            else @Suppress("Deprecation")
            packageManager.getApplicationInfo(appInfo.packageName, 0)
        }.onFailure { Timber.e(it) }.getOrNull()
        return applicationInfo?.let { it.flags and ApplicationInfo.FLAG_SYSTEM != 0 } != false
    }

    /**
     * Finds the app by recomputing each cached entry's key; an unknown id returns silently.
     */
    override fun launchAppById(id: Int, fromLauncher: Boolean) {
        val appInfo = appInfoListCache.firstOrNull { app ->
            AppInfo.computeKey(app.packageName, app.activityName, app.uid) == id
        } ?: return

        launchAppForAppInfo(context, appInfo, fromLauncher)
    }

    override fun launchAppForAppInfo(context: Context, appInfo: AppInfo, fromLauncher: Boolean) {
        launchAppForPackageName(
                context,
                appInfo.packageName,
                appInfo.activityName,
                appInfo.uid,
                appInfo.useActivityName,
                fromLauncher,
                appInfo.pinned,
                AppInfo.computeKey(appInfo.packageName, appInfo.activityName, appInfo.uid)
        )
    }

    override fun launchAppForPackageName(
            context: Context,
            packageName: String,
            activityName: String,
            uid: Int,
            useActivity: Boolean,
            fromLauncher: Boolean,
            isPinned: Boolean,
            appInfoId: Int,
    ) {
        // An unknown uid aborts here, so nothing is launched and nothing is tracked.
        val user: UserHandle = userCache.userProfiles.firstOrNull { user -> user.uid == uid }
                ?: run {
                    Timber.e("Failed to find a user with uid:$uid")
                    return
                }

        try {
            // Branch order matters: an explicit activity wins when useActivity is set, and on SDKs
            // above N_MR1 a name containing both "http" and "-" is opened as a URL, not a
            // shortcut.
            if (activityName.isNotEmpty() && useActivity) {
                val component = ComponentName(packageName, activityName)
                launcherApps?.startMainActivity(component, user, null, null)
            } else if (activityName.contains("http") && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {

                val i = Intent(Intent.ACTION_VIEW, Uri.parse(activityName))
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.setPackage(packageName)
                context.startActivity(i)
            } else if (activityName.contains("-") && (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)) {
                // An activity name containing "-" is treated as a shortcut id
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) launcherApps?.startShortcut(packageName, activityName, null, null, user)

            } else if (activityName.contains("http") && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)) {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(activityName))
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.setPackage(packageName)
                context.startActivity(i)
            } else {
                launcherApps.startMainActivity(
                        ComponentName(packageName, activityName), user, null, null
                )
            }

            Timber.d("Launching app $packageName -> $activityName")

            // Tracking is scheduled only after a launch call returns without throwing; incognito
            // is checked after the 1000 ms delay, so switching it on within that second prevents
            // recording.
            if (!fromLauncher && !isPinned) {
                scope.launch {
                    delay(1000)
                    if (!prefs.isIncognitoMode) {
                        trackAppLaunchForRecents(appInfoId)
                    }
                }
            }
            // Transition override is possible only when the caller passed an Activity, not the
            // application context.
            if (context is Activity) {
                context.overridePendingTransition(com.garberia.launcher.R.animator.fade_in, com.garberia.launcher.R.animator.none)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error trying start activity")
        }
    }

    /**
     * Each activity is converted on its own; one that throws is logged and dropped, so the result
     * can be shorter than the activity list.
     */
    override fun readInstalledApps(): List<AppInfo> {
        val appList = mutableListOf<AppInfo>()
        val activities = allUserProfileApps
        for (item in activities) {
            runCatching {
                item.toAppInfo(launcherApps, packageManager, iconsHelper::saveBitmap, bitmapper)
            }
                    .getOrNullAndLog()
                    ?.also(appList::add)
        }
        return appList
    }

    override fun resolveActivity(intent: Intent, uid: Int): LauncherActivityInfo? {
        return launcherApps.resolveActivity(intent, getUser(uid))
    }

    /**
     * Only ActivityNotFoundException is caught here; other exceptions from LauncherApps reach the
     * caller.
     */
    override fun startDetailsActivityForInfo(appInfo: AppInfo, opts: Bundle) {
        val componentName = ComponentName(appInfo.packageName, appInfo.activityName)
        try {
            launcherApps.startAppDetailsActivity(componentName, getUser(appInfo), null, opts)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Unable to launch settings")
        }
    }
}
