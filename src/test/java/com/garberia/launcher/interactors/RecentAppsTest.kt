/*
 * Checks TrackAppLaunchForRecents, which keeps the ids of recently launched apps in
 * prefs.recentAppIds, over an in-memory database of ten apps. The first test calls the tracker
 * directly. The second launches through AppsInstalledHelperImpl to check when a launch is not
 * tracked. Prefs.clear() at setup leaves the recent list empty at the start.
 */
package com.garberia.launcher.interactors

import android.app.Application
import android.content.pm.LauncherApps
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.intents.ProviderHolder
import app.render.support.BitmapProcessor
import app.render.support.IconsHelper
import com.android.launcher3.pm.UserCache
import com.garberia.launcher.AppInfoManagerImpl
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.extensions.uid
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.interactors.utils.AppsInstalledHelperImpl
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.prefs.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RecentAppsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = run { Prefs.initialize(app); Prefs.clear(); Prefs(app) }
    private val db = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).build()
    private val noAnalytics = object : AnalyticsLogger {
        override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) {}
        override fun setUserProperty(key: String, value: Any?) {}
        override fun customNotificationFiltered(isDecorated: Boolean) {}
    }
    private val manager = AppInfoManagerImpl(app, db.appInfoDao(), noAnalytics, ProviderHolder())
    private val track = TrackAppLaunchForRecents(prefs, manager, ProviderHolder())
    private val apps = (0..9).map { AppInfo("com.app$it", "App $it", null, null, "Main", uid = 0) }
    /**
     * The key stored in recentAppIds, built from package, activity and uid.
     */
    private fun id(a: AppInfo) = AppInfo.computeKey(a.packageName, a.activityName, a.uid)

    @After
    fun close() = db.close()

    @Test
    fun latestLaunchFirstAtMostEightAndHiddenAppsLeftOut() = runBlocking {
        manager.insertAll(apps)
        (0..8).forEach { track(id(apps[it])) }
        track(id(apps[3]))
        // Launching apps 0 to 8 gives 8, 7, …, 0. Launching 3 again moves it to the front with no
        // duplicate, and the list keeps eight ids, so 0 drops off.
        assertEquals(listOf(3, 8, 7, 6, 5, 4, 2, 1).map { id(apps[it]) }, prefs.recentAppIds)

        // hide app 9: its launches are not tracked; unhidden, they are again
        manager.update(apps[9].copy(hidden = true))
        track(id(apps[9]))
        assertEquals(id(apps[3]), prefs.recentAppIds.first())
        manager.update(apps[9].copy(hidden = false))
        track(id(apps[9]))
        // App 9, launched once it is visible again, goes first and pushes 1 off the end.
        assertEquals(listOf(9, 3, 8, 7, 6, 5, 4, 2).map { id(apps[it]) }, prefs.recentAppIds)
    }

    @Test
    fun launchesAreNotTrackedWhenTrackingIsOffOrTheAppIsPinned() = runBlocking {
        // rows carry the uid the launcher computes for this profile
        val uid = UserCache(app).userProfiles.first().uid
        // A local copy of apps carrying the profile uid; it shadows the field.
        val apps = apps.map { it.copy(uid = uid) }
        manager.insertAll(apps)
        val launcher = AppsInstalledHelperImpl(app, IconsHelper(app), UserCache(app), app.getSystemService(LauncherApps::class.java),
            app.packageManager, track, prefs, BitmapProcessor(), manager, ProviderHolder())
        prefs.isIncognitoMode = true
        launcher.launchAppForAppInfo(app, apps[0])
        // The sleep gives the tracking started by the launch time to write prefs before the check.
        Thread.sleep(1500)
        assertEquals(emptyList<Int>(), prefs.recentAppIds)

        prefs.isIncognitoMode = false
        launcher.launchAppForAppInfo(app, apps[1].copy(pinned = true))
        launcher.launchAppForAppInfo(app, apps[2])
        Thread.sleep(1500)
        // The pinned launch is left out, so only app 2 reaches the list.
        assertEquals(listOf(id(apps[2])), prefs.recentAppIds)
    }
}
