/*
 * Checks that tracking an app launch through AnalyticsViewModel moves that app's id to the front
 * of the recents list in Prefs. Two apps are stored through AppInfoManagerImpl, their keys are
 * computed with AppInfo.computeKey, and each launch is tracked in turn while the main looper is
 * pumped until that id leads the list or 5 s pass. Since app 1 is launched before app 2, the final
 * list is expected to be the keys in reverse order.
 */
package com.zaldanor.launcher.viewmodel

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.intents.ProviderHolder
import com.garberia.launcher.AppInfoManagerImpl
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.interactors.TrackAppLaunchForRecents
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.prefs.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AnalyticsViewModelTest {
    @Test
    fun anAppLaunchGoesToTheFrontOfTheRecents() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Prefs.initialize(app)
        val prefs = Prefs(app)
        val db = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).allowMainThreadQueries().build()
        val logger = object : AnalyticsLogger {
            override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) {}
            override fun setUserProperty(key: String, value: Any?) {}
            override fun customNotificationFiltered(isDecorated: Boolean) {}
        }
        val manager = AppInfoManagerImpl(app, db.appInfoDao(), logger, ProviderHolder())
        val apps = (1..2).map { AppInfo("com.app$it", "App $it", null, null, "Main", uid = 0) }
        // The keys are built from package, activity name and uid in the same way the view model is
        // expected to receive them.
        val ids = apps.map { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
        // The apps are stored before any launch is tracked.
        runBlocking { manager.insertAll(apps) }
        val vm = AnalyticsViewModel(prefs, manager, ProviderHolder(), logger, TrackAppLaunchForRecents(prefs, manager, ProviderHolder()))

        ids.forEach { id ->
            vm.trackAppLaunch(id)
            val end = System.currentTimeMillis() + 5_000
            // The loop stops at the deadline without failing; a launch that never lands shows up
            // in the assertion below.
            while (prefs.recentAppIds.firstOrNull() != id && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(ids.reversed(), prefs.recentAppIds)
        // Closes the database once the assertion has passed.
        db.close()
    }
}
