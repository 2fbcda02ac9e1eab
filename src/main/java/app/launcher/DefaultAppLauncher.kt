/*
 * Implements AppLauncher on top of LauncherApps. It lists launcher activities for every active
 * profile, turns them into AppInfo records, launches apps, shortcuts and web links, and opens app
 * detail screens. reloadInstalledApps fills installedApps, which isAppInstalled reads.
 * cachedAppInfos follows appInfoManager's flow and is what launchAppById searches. Every launch
 * path goes through launchActivity, which resolves the profile from the uid, picks a start method
 * and then schedules recents tracking on the coroutine scope.
 */
package app.launcher

import android.app.Activity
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
import app.drawables.IconIds
import app.drawables.TextIds
import app.intents.ProviderHolder
import app.logging.Logger
import app.managedprofile.ManagedProfileMonitor
import app.prefs.AppPreferences
import app.render.support.BitmapProcessor
import app.render.support.IconsHelper
import app.util.getUserId
import app.util.showToastRes
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.interactors.TrackAppLaunchForRecents
import com.garberia.launcher.interactors.extensions.toAppInfo
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.shortcuts.ShortcutType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DefaultAppLauncher(
    private val context: Context,
    private val iconsHelper: IconsHelper,
    private val userCache: ManagedProfileMonitor,
    private val launcherApps: LauncherApps,
    private val packageManager: PackageManager,
    private val trackAppLaunchForRecents: TrackAppLaunchForRecents,
    private val prefs: AppPreferences,
    private val bitmapper: BitmapProcessor,
    private val appInfoManager: AppInfoManager,
    dispatchers: ProviderHolder
) : AppLauncher {

    private val scope = CoroutineScope(dispatchers.primaryProvider)
    private var installedApps = emptyList<LauncherActivityInfo>()
    private var cachedAppInfos = emptyList<AppInfo>()

    /**
     * Keeps cachedAppInfos equal to the latest emission. Before the first emission the list is
     * empty, so launchAppById finds nothing and does nothing.
     */
    init {
        appInfoManager.readFlow()
            .onEach { cachedAppInfos = it }
            .launchIn(scope)
    }

    private fun getEnabledApplicationInfo(
        packageName: String,
        user: UserHandle,
        flags: Int = 0
    ): ApplicationInfo? {
        return try {
            // getApplicationInfo may return a ApplicationInfo of a disabled/hidden package,
            // we need to explicitly check for data presence and the correct enabled state.
            val info = launcherApps.getApplicationInfo(packageName, flags, user)
            if (info.flags and ApplicationInfo.FLAG_INSTALLED != 0 && info.enabled) {
                info
            } else {
                null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    // Fatal errors are rethrown; any other failure is logged and yields an empty list.
    private fun queryLauncherActivities(
        packageName: String?,
        user: UserHandle
    ): List<LauncherActivityInfo> {
        return try {
            // A null packageName asks for the launcher activities of every package for that user.
            launcherApps.getActivityList(packageName, user) ?: emptyList()
        } catch (e: Throwable) {
            if (e is VirtualMachineError || e is ThreadDeath || e is LinkageError) {
                throw e
            }
            Logger.error(e, "Failed to read launcher activities for package=%s user=%s", packageName, user)
            emptyList()
        }
    }

    fun setInstalledApps(apps: List<LauncherActivityInfo>) {
        this.installedApps = apps
    }

    override fun launchAppById(appKey: Int, skipRecents: Boolean) {
        // The key is computed the same way launchAppForAppInfo builds the appKey it passes on, so
        // a key taken from a launched app finds the same record. If nothing matches, the method
        // returns silently.
        val appInfo = cachedAppInfos.firstOrNull { appInfo ->
            AppInfo.computeKey(appInfo.packageName, appInfo.activityName, appInfo.uid) == appKey
        } ?: return
        launchAppForAppInfo(context, appInfo, skipRecents)
    }

    override fun findUserHandle(id: Int): UserHandle? {
        // The uid stored in AppInfo is compared with each active profile's user id. Null means no
        // active profile has that id.
        return userCache.getActiveProfiles().firstOrNull {
            it.getUserId() == id
        }
    }

    // Returns true when no installed launcher activity matches the app's component and user.
    override fun isAppInstalled(appInfo: AppInfo): Boolean {
        // An empty list triggers a reload first. If the device returns no activities, every call
        // repeats that reload.
        if (installedApps.isEmpty()) {
            reloadInstalledApps()
        }
        val user = findUserHandle(appInfo.uid)
        // Returns true only when an entry matches both the package/activity component and the
        // profile resolved from the uid. A null user matches only entries whose user is null.
        return installedApps.any {
            it.componentName == ComponentName(appInfo.packageName, appInfo.activityName)
                    && it.user == user
        }
    }

    override fun startDetailsActivityForInfo(appInfo: AppInfo, opts: Bundle) {
        val componentName = ComponentName(appInfo.packageName, appInfo.activityName)
        try {
            // The user comes from resolveUserHandle, so an unknown uid opens the details screen in
            // the current user rather than failing.
            launcherApps.startAppDetailsActivity(
                componentName,
                resolveUserHandle(appInfo),
                null,
                opts
            )
        } catch (e: ActivityNotFoundException) {
            Logger.error(e, "Unable to launch settings")
        }
    }

    override fun launchActivity(
        context: Context,
        packageName: String,
        activityName: String,
        uid: Int,
        useActivityName: Boolean,
        isShortcut: Boolean,
        skipRecents: Boolean,
        pinned: Boolean,
        appKey: Int
    ) {
        val user = findUserHandle(uid)
        // Without a matching profile nothing is launched and no recents tracking happens.
        if (user == null) {
            Logger.warn("Failed to find a user with uid:$uid")
            return
        }
        try {
            // The branches are checked in order and the first match wins. An explicit activity
            // name with useActivityName always starts the main activity. An activityName
            // containing "http" is handled as a web link before the shortcut test, even if it also
            // contains "-".
            when {
                activityName.isNotEmpty() && useActivityName -> {
                    launcherApps.startMainActivity(
                        ComponentName(packageName, activityName),
                        user,
                        null,
                        null
                    )
                }

                // web shortcuts
                activityName.contains("http") && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activityName))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setPackage(packageName)
                    context.startActivity(intent)
                }

                // shortcuts
                (isShortcut || activityName.contains("-")) && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        launcherApps.startShortcut(packageName, activityName, null, null, user)
                    }
                }

                // web shortcuts
                activityName.contains("http") && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activityName))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setPackage(packageName)
                    context.startActivity(intent)
                }

                else -> {
                    launcherApps.startMainActivity(
                        ComponentName(packageName, activityName),
                        user,
                        null,
                        null
                    )
                }
            }
            Logger.info("Launching app $packageName -> $activityName")

            // Pinned apps and callers passing skipRecents are never recorded. Incognito mode is
            // read after the one-second delay, so a change made within that second is respected.
            if (!skipRecents && !pinned) {
                scope.launch {
                    delay(1000)
                    if (!prefs.isIncognitoMode) {
                        trackAppLaunchForRecents(appKey)
                    }
                }
            }

            // Apply the launch transition when started from an activity
            if (context is Activity) {
                context.overridePendingTransition(IconIds.ICON_ONE, IconIds.ICON_TWO)
            }
        } catch (e: Exception) {
            Logger.error(
                e,
                "Error launching app. package=%s activity=%s uid=%s useActivity=%s isShortcut=%s",
                packageName,
                activityName,
                uid,
                useActivityName,
                isShortcut
            )
            // Any failure is logged. Only shortcut launches also show a toast to the user.
            if (isShortcut) {
                context.showToastRes(TextIds.value)
            }
        }
    }

    override fun getInstalledApps() = installedApps

    override fun buildAppInfos(): List<AppInfo> {
        // Reloads the installed list first. An activity whose conversion to AppInfo throws is
        // dropped instead of failing the whole list.
        return reloadInstalledApps().mapNotNull { appInfo ->
            runCatching {
                appInfo.toAppInfo(
                    launcherApps,
                    packageManager,
                    iconsHelper::saveBitmap,
                    bitmapper
                )
            }.getOrNull()
        }
    }

    override fun launchAppForAppInfo(context: Context, appInfo: AppInfo, skipRecents: Boolean) {
        launchActivity(
            context,
            appInfo.packageName,
            appInfo.activityName,
            appInfo.uid,
            appInfo.useActivityName,
            appInfo.shortcutType != ShortcutType.NONE,
            skipRecents,
            appInfo.pinned,
            AppInfo.computeKey(appInfo.packageName, appInfo.activityName, appInfo.uid)
        )
    }

    override fun reloadInstalledApps(): List<LauncherActivityInfo> {
        val managedProfiles = userCache.getActiveProfiles()

        // Activities from all active profiles are merged into one list. A profile whose query
        // fails adds nothing, because queryLauncherActivities returns an empty list.
        val apps = managedProfiles
            .flatMap { queryLauncherActivities(null, it) }

        setInstalledApps(apps)
        return getInstalledApps()
    }

    override fun isSystemApp(appInfo: AppInfo): Boolean {
        val result = runCatching {
            // From O onward the lookup is per user and also returns null for disabled or
            // uninstalled packages. Before O it uses PackageManager for the current user only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getEnabledApplicationInfo(
                    appInfo.packageName,
                    resolveUserHandle(appInfo)
                )
            } else {
                packageManager.getApplicationInfo(appInfo.packageName, 0)
            }
        }
        result.exceptionOrNull()?.let {
            Logger.error(it)
        }
        // If the lookup throws or returns null, the comparison is null != 0, which is true. So
        // such apps are reported as system apps.
        return result.getOrNull()?.flags?.and(ApplicationInfo.FLAG_SYSTEM) != 0
    }

    private fun resolveUserHandle(appInfo: AppInfo): UserHandle {
        // Falls back to the calling process's own user when the uid matches no active profile.
        return findUserHandle(appInfo.uid)
            ?: run {
                Logger.warn("Failed to find a user with uid:${appInfo.uid}, falling back to current user")
                Process.myUserHandle()
            }
    }
}
