/*
 * Builds the catalogue's real objects by hand over an in-memory Room database, with an analytics
 * logger that drops every call. Fields are declared in dependency order. appInfoManager takes the
 * DAO, and helper and sync take the manager, icons, bitmap processor and dispatchers. Tests add
 * apps through install(), which registers a package with both the shadow package manager and the
 * shadow LauncherApps, so code listing launcher activities finds it.
 */
package com.garberia.launcher.interactors

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Process
import androidx.preference.PreferenceManager
import androidx.room.Room
import app.intents.ProviderHolder
import app.prefs.AppPreferences
import app.render.support.BitmapProcessor
import app.render.support.IconsHelper
import com.android.launcher3.pm.UserCache
import com.garberia.launcher.AppInfoManagerImpl
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.interactors.utils.AppsInstalledHelperImpl
import com.zaldanor.launcher.prefs.Prefs
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The catalogue's classes joined as the Hilt singleton component joins them, over an in-memory database. */
internal class Catalogue(val app: Application) {
    val launcherApps = app.getSystemService(LauncherApps::class.java)!!
    val db = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).build()
    val dispatchers = ProviderHolder()
    val analytics = object : AnalyticsLogger {
        override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) = Unit
        override fun setUserProperty(key: String, value: Any?) = Unit
        override fun customNotificationFiltered(isDecorated: Boolean) = Unit
    }
    // the Application overload keeps the first store it saw: point Prefs at this test's store, with the install time
    // that App.onCreate wrote to the store it saw (on a device the process has the one store)
    val prefs = Prefs.initialize(app).let { AppPreferences().installDatetime }.let { installed ->
        Prefs.initialize(PreferenceManager.getDefaultSharedPreferences(app)); AppPreferences().installDatetime = installed; Prefs(app) }
    val appInfoManager = AppInfoManagerImpl(app, db.appInfoDao(), analytics, dispatchers)
    val userCache = UserCache(app)
    val icons = IconsHelper(app)
    val bitmapper = BitmapProcessor()
    val helper = AppsInstalledHelperImpl(app, icons, userCache, launcherApps, app.packageManager,
        TrackAppLaunchForRecents(prefs, appInfoManager, dispatchers), prefs, bitmapper, appInfoManager, dispatchers)
    val sync = SyncAllAppInfo(app, app.packageManager, launcherApps, appInfoManager, helper, icons,
        UpdateAppInfoImpl(app.packageManager, icons, appInfoManager, launcherApps, bitmapper, dispatchers), bitmapper, dispatchers)

    /** Installs a package with one launcher activity, for the current user. */
    fun install(pkg: String) {
        // FLAG_INSTALLED and enabled mark the package as installed and usable for code that reads
        // its ApplicationInfo.
        val appInfo = ApplicationInfo().apply { packageName = pkg; flags = ApplicationInfo.FLAG_INSTALLED; enabled = true }
        val activity = ActivityInfo().apply {
            // The activity is named pkg + ".Main", the same class component() builds, and it is
            // exported so it can be launched.
            packageName = pkg; name = "$pkg.Main"; applicationInfo = appInfo; exported = true
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo; activities = arrayOf(activity) })
        val internal = LauncherActivityInfoInternal(activity, IncrementalStatesInfo(false, 1f, 0), Process.myUserHandle())
        // The LauncherActivityInfo constructor that takes a context and a
        // LauncherActivityInfoInternal is not public API, so it is called through reflection.
        val info = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, app), ClassParameter.from(LauncherActivityInfoInternal::class.java, internal))
        // The activity and the application info are both registered for Process.myUserHandle(),
        // the same user the internal record carries.
        shadowOf(launcherApps).addActivity(Process.myUserHandle(), info)
        shadowOf(launcherApps).addApplicationInfo(Process.myUserHandle(), pkg, appInfo)
    }

    /**
     * The launcher activity that install() registers for pkg.
     */
    fun component(pkg: String) = ComponentName(pkg, "$pkg.Main")
}
