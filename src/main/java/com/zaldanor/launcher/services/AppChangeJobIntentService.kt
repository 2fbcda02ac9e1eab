/*
 * Applies package and shortcut events to the stored app list. onHandleWork runs each queued intent
 * on an IO coroutine and blocks until it ends. Intents with a package name are dispatched by
 * action to add or replace, remove, or full sync; intents without one are read as shortcut
 * requests. Adds and replaces build one AppInfo per launcher activity and merge in the old row's
 * layout, while removals first save each row's layout to Prefs with a timestamp. Within
 * UPDATE_THRESHHOLD, that saved record and the in-memory mRemovedApp let a removal that is part of
 * an update be undone when the package returns.
 */
package com.zaldanor.launcher.services

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.JobIntentService
import androidx.core.graphics.drawable.toBitmap
import app.render.support.IconsHelper
import com.garberia.launcher.common.ONE_MB_BYTES
import com.zaldanor.launcher.R
import com.zaldanor.launcher.views.AppListView
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.models.RemovedAppInfo
import com.garberia.launcher.values.shortcuts.ShortcutType
import com.zaldanor.launcher.prefs.Prefs
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Date
import java.util.Optional
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * These values are repeated as literals in the companion helper and processAction, so changing one
 * here alone breaks the match with the receiver.
 */
const val ACTION_SYNC_APP_LIST = "com.elrenex.launcher.dev.action.PACKAGE_SYNC"
const val ACTION_PACKAGE_REPLACED = "com.elrenex.launcher.dev.action.PACKAGE_REPLACED"
const val ACTION_PACKAGE_ADDED = "com.elrenex.launcher.dev.action.PACKAGE_ADDED"
const val ACTION_PACKAGE_CHANGED = "com.elrenex.launcher.dev.action.PACKAGE_CHANGED"
const val ACTION_PACKAGE_REMOVED = "com.elrenex.launcher.dev.action.PACKAGE_REMOVED"
const val EXTRA_PACKAGE_NAME = "com.elrenex.launcher.extra.PACKAGE_NAME"

@AndroidEntryPoint
class AppChangeJobIntentService : Hilt_AppChangeJobIntentService() {

    /**
     * Window in milliseconds, inclusive, used both to skip a repeat removal of a package and to
     * restore a removed entry's layout when it comes back.
     */
    val UPDATE_THRESHHOLD = 5000L // 5 seconds

    @Inject
    lateinit var appInfoManager: AppInfoManager

    @Inject
    lateinit var coroutineContextProvider: CoroutineContextProvider

    @Inject
    lateinit var notificationPicturesHelper: IconsHelper

    /**
     * Last AppInfo deleted by deleteAppInfo in this instance; a later replace of the same package
     * and activity copies it back with fresh label, icon and size. It is never cleared here.
     */
    private var mRemovedApp: AppInfo? = null

    companion object {
        /**
         * Queues a full comparison of stored apps with installed launcher activities; the package
         * name goes into the extra, but the sync branch does not read it.
         */
        fun synchronizeAppListWithDeviceAppList(context: Context, packageName: String) {
            val intent = Intent(context, AppChangeJobIntentService::class.java).apply {
                action = "com.elrenex.launcher.dev.action.PACKAGE_SYNC"
                putExtra("com.elrenex.launcher.extra.PACKAGE_NAME", packageName)
            }
            JobIntentService.enqueueWork(context, AppChangeJobIntentService::class.java, 100, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val packageName = intent.getStringExtra("com.elrenex.launcher.extra.PACKAGE_NAME")
        val context = this@AppChangeJobIntentService
        val action = intent.action
        Timber.d("onHandleWork $action package $packageName ")
        // join keeps onHandleWork from returning before the IO work ends; JobIntentService counts
        // the item as done once onHandleWork returns.
        runBlocking {
            val job = GlobalScope.launch(Dispatchers.IO) {
                // Intents without a package name are handled as install-shortcut requests only on
                // API 26 and above; below that they are dropped.
                if (packageName == null) {
                    // Could possibly be from external source
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        processShortcut(intent, context)
                    }
                } else {
                    action?.let { action ->
                        processAction(action, packageName, context)
                    }
                }
            }
            job.join()
        }
    }

    private suspend fun processAction(action: String, packageName: String, context: Context) {
        // Matches the literal action values; PACKAGE_CHANGED and any other action fall through
        // with no effect.
        when(action) {
            "com.elrenex.launcher.dev.action.PACKAGE_ADDED" -> updateAppInfo(context, packageName,false)
            "com.elrenex.launcher.dev.action.PACKAGE_REPLACED" -> updateAppInfo(context, packageName, true)
            "com.elrenex.launcher.dev.action.PACKAGE_REMOVED" -> deleteAppInfo(context, packageName)
            "com.elrenex.launcher.dev.action.PACKAGE_SYNC" -> syncAppListWithDevice(context)
        }
    }

    private suspend fun processShortcut(intent: Intent, context: Context) {
        val labelName = intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME)
        // An intent without EXTRA_SHORTCUT_INTENT is ignored.
        val activityIntent: Intent = intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT) ?: return
        val iconImage: Bitmap? = intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON)
        // The target's data URI, as a string, is stored as the activity name; a target without
        // data gives an empty string.
        val activityName: String = activityIntent.data?.let { it.toString() } ?: ""
        val packageName: String? = activityIntent.getPackage()
        val bitmap = iconImage ?: BitmapFactory.decodeResource(context.resources, R.drawable.ic_default_globe)
        // A target intent with no explicit package stores nothing.
        packageName?.let {
            addShortcutInfo(context, it, labelName, activityName, bitmap)
        }
    }

    private suspend fun addShortcutInfo(context: Context, packageName: String, labelName: String?, activityName: String, iconImage: Bitmap) {
        val rnd = Random()
        // nextInt(10000000) yields 0 to 9999999, padded to eight digits, e.g. 42 becomes 00000042,
        // so the first digit is always 0; names are not checked for reuse.
        val fileName = String.format("%08d", rnd.nextInt(10000000))
        val appLabel = getLongAppLabel(labelName)
        val iconUri = notificationPicturesHelper.saveBitmap(iconImage, fileName)
        val date = Date().time
        // Shortcut rows get filter true, type BROWSER, size 0 and the current time as install
        // date.
        val appInfo = AppInfo(
            packageName,
            appLabel,
            iconUri,
            null,
            activityName = activityName,
            filter = true,
            shortcutType = ShortcutType.BROWSER,
            useActivityName = false,
            appSize = 0L,
            installDate=date)
        val isInserted = appInfoManager.insert(appInfo)
        Timber.d("Inserted[$isInserted] AppInfo for app $packageName")
    }

    /**
     * Labels over 25 characters keep their first 25 plus an ellipsis, so a 30-character name
     * becomes 28 characters; shorter ones pass unchanged.
     */
    private fun getLongAppLabel(labelName: String?): String {
        val appLabel = Optional.ofNullable(labelName)
            .filter { item -> item.length > 25 }
            .map { appNameString -> appNameString.substring(0, 25) + "..." }
            .orElse(labelName)
        return appLabel
    }

    private suspend fun updateAppInfo(context: Context, packageName: String, replaced: Boolean) {
        if (AppListView.isExcludedPackage(packageName)) return

        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Each launcher activity of the package gets its own row, so two entry points give two
        // rows; a package with none stores nothing.
        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
        val launcherActivities = resolveInfoList.filter {
            it.activityInfo.packageName == packageName
        }
        launcherActivities.forEach { resolveInfo ->
            resolveInfo?.let {
                if(replaced) {
                    Timber.d("Replaced[$packageName] -> $replaced")
                }
                val appLabel: String = resolveInfo.loadLabel(packageManager).toString()
                val activityName = resolveInfo.activityInfo.name

                val icon = resolveInfo.loadIcon(packageManager)
                val bitmap = icon.toBitmap()
                // The icon file name is fixed per package and activity, unlike the random names
                // used for shortcuts.
                val fileName = "appIcon.$packageName.${resolveInfo.activityInfo.name}"
                val iconUri = notificationPicturesHelper.saveBitmap(bitmap, fileName)
                val statInfo = context.packageManager.getPackageInfo(packageName, 0)
                val date = statInfo.firstInstallTime
                var appInfo = AppInfo(packageName = packageName,
                    label = appLabel,
                    icon =  iconUri,
                    customLabel = null,
                    activityName = activityName,
                    appSize = getAppSize(context, packageName),
                    installDate = date,
                    useActivityName = false)
                // An existing row keeps its home screen place, filter flag, activity-name choice,
                // activity name and install date; only label, icon and size come fresh from the
                // system.
                val result = appInfoManager.readByPackageAndActivityName(packageName, appInfo.activityName, appInfo.uid)
                if (result != null) {
                    appInfo.homeScreenOrder = result.homeScreenOrder
                    appInfo.homeScreen = result.homeScreen
                    appInfo.filter = result.filter
                    appInfo.useActivityName = result.useActivityName
                    appInfo.activityName = result.activityName
                    appInfo.installDate = result.installDate
                    // A removal record under 5000 ms old then overrides those layout fields.
                    appInfo = restoreRemovedInfo(context, appInfo)
                    // Restore previous state after update
                    if(replaced && mRemovedApp != null) {
                        // After a replace, a matching last-deleted entry is reused whole, keeping
                        // its custom label and other stored fields.
                        if(mRemovedApp!!.packageName == appInfo.packageName && mRemovedApp!!.activityName == appInfo.activityName) {
                            appInfo = mRemovedApp!!.copy(label = appInfo.label, icon = appInfo.icon, appSize = appInfo.appSize)
                            Timber.d("replaced with previous ${appInfo.customLabel}")
                        }
                    }
                    // If the update reports failure, the row is inserted instead.
                    val isUpdated = appInfoManager.update(appInfo)
                    if (isUpdated) {
                        Timber.d("Updated[$isUpdated] AppInfo for app $appInfo home screen ${appInfo.homeScreen}")
                    } else {
                        val isInserted = appInfoManager.insert(appInfo)
                        Timber.d("Updated failed - Inserted[$isInserted] AppInfo for app $packageName")
                    }
                } else {
                    // A new row still picks up a recent removal record, so a quick remove-then-add
                    // keeps its home screen place.
                    val appToAdd = restoreRemovedInfo(context, appInfo)
                    val isInserted = appInfoManager.insert(appToAdd)
                    Timber.d("Inserted[$isInserted] AppInfo for app $appToAdd")
                }
            }
        }
    }

    private suspend fun deleteAppInfo(context: Context, packageName: String) {
        // Store delete app that is on home screen for later in case it is a wrong remove call -
        // i.e. package was replaced
        val prefs = Prefs(context)
        val now = System.currentTimeMillis()
        val lastRemovedApp = prefs.getRemovedAppFromHome()[packageName]
        // A record without a timestamp counts as time 0, so diff is the whole current time and
        // falls far outside the window.
        val lastRemovedDate = if(null == lastRemovedApp?.lastRemoved) { 0L } else { lastRemovedApp.lastRemoved!!.time }
        val diff = now - lastRemovedDate
        // A repeat removal within 5000 ms is skipped: removed at t, a call at t+2000 gives diff
        // 2000 and returns without deleting anything.
        if(lastRemovedApp != null && diff  <= UPDATE_THRESHHOLD) {
            Timber.d("Was removed few seconds ago probably an update ${lastRemovedApp.lastRemoved}")
            Timber.d(lastRemovedApp.toString())
            return
        }
        // A null result from the manager counts as no rows.
        val appInfoList = appInfoManager.readAllByPackageName(packageName) ?: listOf()
        appInfoList.forEach { curApp ->
            curApp?.let {
                val removedHome = prefs.getRemovedAppFromHome()
                val removedDate = Date()
                val removedApp = RemovedAppInfo(packageName,
                    curApp.activityName,
                    curApp.uid,
                    curApp.filter,
                    curApp.useActivityName,
                    curApp.homeScreen,
                    curApp.homeScreenOrder,
                    removedDate,
                    curApp.appSize,
                    curApp.installDate)
                // Each activity is recorded under package|activity, read by restoreRemovedInfo,
                // and under the bare package, read by the repeat check above; the map is reloaded
                // and saved per activity.
                removedHome.put("${packageName}|${curApp.activityName}", removedApp)
                removedHome.put(packageName, removedApp)
                prefs.setRemovedAppFromHome(removedHome)
            }
            // Overwritten per row, so with several activities only the last one is kept for the
            // replace path.
            mRemovedApp = curApp // Store deleted app in case of possible replace call
            val isDeleted = appInfoManager.deleteByPackage(context, packageName, curApp.uid, curApp.activityName)
            Timber.d("Deleted[$packageName - ${curApp.activityName}] - $isDeleted")
        }
    }

    private fun restoreRemovedInfo(context: Context, appInfo: AppInfo): AppInfo {
        val prefs = Prefs(context)
        // There is a situation in which package was replaced and somehow a delete call was received
        // want to restore for possible replace
        val removedApp = prefs.getRemovedAppFromHome().get("${appInfo.packageName}|${appInfo.activityName}")
        removedApp?.let {
            val now = System.currentTimeMillis()
            val removedTime = removedApp.lastRemoved?.time
            // Removed at t, a restore at t+3000 gives 3000 and copies the layout fields; at t+6000
            // nothing changes.
            if(removedTime != null && now - removedTime <= UPDATE_THRESHHOLD ) {
                Timber.d("Restoring[${appInfo.packageName}] to Homescreen diff time: ${now - removedTime}")
                appInfo.homeScreen = removedApp.homeScreen
                appInfo.homeScreenOrder = removedApp.homeScreenOrder
                appInfo.filter = removedApp.filter
                appInfo.useActivityName = removedApp.useActivityName
                appInfo.activityName = removedApp.activityName
                appInfo.installDate = removedApp.installDate
            }
        }
        // The passed object is mutated and the same instance returned.
        return appInfo
    }

    private fun getAppSize(context: Context, packageName: String): Long {
        val packageInfo = context.getPackageManager().getApplicationInfo(packageName, 0)
        val file = File(packageInfo.publicSourceDir)
        // Size of the base package file in whole ONE_MB_BYTES units; integer division truncates,
        // so a file smaller than one unit gives 0.
        return file.length() / ONE_MB_BYTES
    }

    private suspend fun syncAppListWithDevice(context: Context) {
        val packageListDB = appInfoManager.getAllPackageName()
        // With an empty table nothing is added either, so a fresh database is not filled from the
        // device here.
        if(packageListDB == null || packageListDB.isEmpty()) {
            // empty db nothing to sync
            return
        }
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
        // Packages with several launcher activities appear more than once here, so updateAppInfo
        // can run for them repeatedly.
        val packageListDevice = resolveInfoList.map { it.activityInfo.packageName }
        Timber.d("home apps $packageListDevice")
        // Only packages absent from the table are added; packages present on both sides are not
        // refreshed.
        val packageAdd = packageListDevice.filter { !packageListDB.contains(it) }
        packageAdd.forEach {
            pName -> updateAppInfo(context, pName, false)
            Timber.d("add package")
        }
        // Which one is missing from Device list?
        val packageRemove = packageListDB.filter { !packageListDevice.contains(it) }
        // Removals go through deleteAppInfo, so a package removed within the last 5000 ms is
        // skipped.
        packageRemove.forEach {
            pName -> deleteAppInfo(context, pName)
            Timber.d("remove package")
        }
    }
}
