/*
 * Drives the launcher's notification listener service end to end under Robolectric, with real
 * preferences, an in-memory Room database and stubbed analytics, remote config and app list.
 * ListenerApp hands the service the filter and effects that the latest startService call built, so
 * startService must run before any post. Each test posts status-bar notifications through
 * onNotificationPosted and then checks three things: what the shared notifications manager stored,
 * which "app_unfiltered" flags the capture events reported, and whether the vibrator fired.
 * Storing and logging finish off the test thread, so the checks go through helpers that poll until
 * an expected count turns up.
 */
package com.zaldanor.launcher.services

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.media.AudioManager
import android.os.Looper
import android.os.Process
import android.os.Vibrator
import android.service.notification.StatusBarNotification
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.intents.ProviderHolder
import app.launcher.notifications.NotificationFilter
import app.prefs.AppPreferences
import app.render.support.IconsHelper
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.NotificationsManagerImpl
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.utils.PendingIntentCache
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.interactors.ObserveNotificationFilterSettings
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.persistence.extensions.notificationMode
import com.garberia.launcher.values.NotificationMode
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import com.zaldanor.launcher.helpers.NotificationModeLiveData
import com.zaldanor.launcher.helpers.RemoteConfigHelper
import com.zaldanor.launcher.notifications.NotificationEffects
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.services.interactors.StoreNotification
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import notifications2.CategoryOverrideFlow
import notifications2.NotificationCategoryOverrides
import notifications2.NotificationPrefsReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * ListenerApp is installed as the application, so when Robolectric creates the service, the
 * service's injection asks this class for its component.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = BeforeNotificationListenerServiceTest.ListenerApp::class)
class BeforeNotificationListenerServiceTest {
    /** Hands the service its injected fields the way the generated Hilt service component does. */
    class ListenerApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Both fields are assigned by startService before a service is built, and the injector
         * lambdas read them only when injection runs; reading them earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var filter: NotificationFilter
        lateinit var effects: NotificationEffects
        /**
         * One object serves as the component and as the builder entry point, so the service
         * component manager can ask it for a service component builder.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
            override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
                // The service argument is ignored and the same builder is returned, because the
                // built component keeps no per-service state.
                override fun service(service: Service) = this
                override fun build(): ServiceComponent = object : ServiceComponent, BeforeNotificationListenerService_GeneratedInjector {
                    // The providers read filter and effects when injection runs and give a fresh
                    // ProviderHolder, so each service gets whatever the last startService stored.
                    override fun injectBeforeNotificationListenerService(service: BeforeNotificationListenerService) =
                        BeforeNotificationListenerService_MembersInjector.create({ filter }, { ProviderHolder() }, { effects }).injectMembers(service)
                }
            }
        }
    }

    private val app = ApplicationProvider.getApplicationContext<ListenerApp>()
    /**
     * Prefs.initialize runs only for its side effect on the default shared preferences; let drops
     * its result and builds a Prefs on the same context.
     */
    private val prefs = Prefs.initialize(PreferenceManager.getDefaultSharedPreferences(app)).let { Prefs(app) }
    /**
     * allowMainThreadQueries lets Room queries run on the test thread when stored() reads through
     * the manager.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).allowMainThreadQueries().build()
    /**
     * This same manager is handed to StoreNotification in startService and read by stored(), so
     * the tests see exactly what the service saved.
     */
    private val manager = NotificationsManagerImpl(ProviderHolder(), db.notificationInfoDao(), PendingIntentCache(), IconsHelper(app))
    /**
     * Synchronized because capture events may be logged from background threads while
     * capturedFlags polls the list.
     */
    private val captured = java.util.Collections.synchronizedList(mutableListOf<Any?>())
    private val analytics = object : AnalyticsLogger {
        // Only capture events are recorded, as their "app_unfiltered" value; the tests expect true
        // for com.chat and false for com.bank.
        override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) { if (event == AnalyticsEvents.NOTIFICATION_CAPTURED) captured += params!!["app_unfiltered"] }
        override fun setUserProperty(key: String, value: Any?) = Unit
        override fun customNotificationFiltered(isDecorated: Boolean) = Unit
    }
    private val remoteConfig = object : RemoteConfigHelper {
        override val betaCtaEnabled = false
        override val homeScreenMax = 8L
        override val notificationDismissEnabled = true
        override val notificationHintThreshold = 0L
        // The QUIET test expects this package to pass without being stored.
        override val notificationPackageExceptions = "com.android.vending"
        override val notificationVibrationPatternHigh = 150L
        override val notificationVibrationPatternUrgent = 500L
        override val notificationEventReportingEnabled = true
    }
    /**
     * Chat keeps the default filter flag, Bank sets filter = false, and Play Store matches the
     * remote-config exception.
     */
    private val apps = listOf(
        AppInfo("com.chat", "Chat", null, null),
        AppInfo("com.bank", "Bank", null, null, filter = false),
        AppInfo("com.android.vending", "Play Store", null, null),
    )
    /**
     * A dynamic proxy answers only readAll, each time with a fresh copy of apps; any other
     * AppInfoManager call throws, so unexpected use fails the test.
     */
    private val appInfoManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppInfoManager::class.java)) { _, method, _ ->
        if (method.name == "readAll") apps.toMutableList() else throw UnsupportedOperationException(method.name)
    } as AppInfoManager

    /**
     * The order matters: the mode is saved first, then filter and effects are placed on app, and
     * only then does create() inject them into the new service.
     */
    private fun startService(mode: NotificationMode): BeforeNotificationListenerService {
        prefs.notificationMode = mode
        // Sound for unfiltered notifications is turned off; the prioritized-app test checks only
        // vibration.
        prefs.unfilteredNotificationSoundEnabled = false
        val store = StoreNotification(ProviderHolder(), app, IconsHelper(app), PendingIntentCache(), manager, analytics)
        val appPrefs = AppPreferences()
        app.filter = NotificationFilter(app, appInfoManager, store, app.getSystemService(NotificationManager::class.java), ProviderHolder(),
            remoteConfig, analytics, NotificationModeLiveData(prefs), NotificationListenerConnectionLiveData(prefs),
            ObserveNotificationFilterSettings(prefs), NotificationCategoryOverrides(CategoryOverrideFlow(appPrefs, NotificationPrefsReader(appPrefs))))
        app.effects = NotificationEffects(app.getSystemService(AudioManager::class.java), app.getSystemService(Vibrator::class.java),
            app.getSystemService(NotificationManager::class.java), app.filter)
        // onListenerConnected is called directly so the service's connected setup runs before the
        // first post.
        return Robolectric.buildService(BeforeNotificationListenerService::class.java).create().get().also { it.onListenerConnected() }
    }

    private fun post(service: BeforeNotificationListenerService, pkg: String, id: Int) {
        val notification = Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Title $id").setContentText("Body $id").build()
        // pkg is used as both package and op package, id as notification id and as post time, and
        // the ranking map is null.
        service.onNotificationPosted(StatusBarNotification(pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, id.toLong()), null)
        // Three passes also run main-looper tasks that were queued by tasks from an earlier pass.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun capturedFlags(count: Int): List<String> {
        // This waits up to 250 × 20 ms, about 5 s, and returns the flags as sorted strings, so the
        // order of background logging does not matter; for Bank then Chat it gives [false, true].
        repeat(250) { if (captured.size >= count) return captured.map { "$it" }.sorted() else Thread.sleep(20) }
        error("captured $captured")
    }

    /**
     * Blocks until the manager emits a list of exactly count items, throwing a timeout after 5000
     * ms; stored(0) waits for the store to empty.
     */
    private fun stored(count: Int) = runBlocking { withTimeout(5000) { manager.read().first { it.size == count } } }

    /** The settings are read on a background collector that only sees changes, so the change is repeated until it lands. */
    private fun enableUnfilteredEffects(service: BeforeNotificationListenerService) {
        // Toggling false then true makes every round a real change the collector can see, for up
        // to 100 rounds of about 20 ms.
        repeat(100) {
            prefs.unfilteredNotificationOverrideHapticsEnabled = false
            prefs.unfilteredNotificationOverrideHapticsEnabled = true
            Thread.sleep(20)
            if (app.filter.filterSettings.unfilteredOverrideHapticsEnabled) return
        }
        error("filter settings not observed by $service")
    }

    @Test
    fun notificationOfAnAllowedAppIsStoredAndListed() {
        post(startService(NotificationMode.NORMAL), "com.chat", 1)

        val listed = stored(1).single()
        // The app name comes from the stubbed app list, and the title and body come from the text
        // post() built for id 1.
        assertEquals(listOf("com.chat", "Chat", "Title 1", "Body 1"), listOf(listed.packageName, listed.appName, listed.title, listed.bodyText))
        assertEquals(listOf("true"), capturedFlags(1))
    }

    @Test
    fun notificationOfAPrioritizedAppIsLeftToTheSystemWithTheLaunchersHint() {
        val service = startService(NotificationMode.NORMAL)
        enableUnfilteredEffects(service)

        // Bank has filter = false, so it is expected to be left out of the store yet still trigger
        // the vibrator; Chat after it is stored.
        post(service, "com.bank", 2)
        post(service, "com.chat", 3)

        assertEquals(listOf("com.chat"), stored(1).map { it.packageName })
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
        assertEquals(listOf("false", "true"), capturedFlags(2))
    }

    @Test
    fun listedPackagePassesTheQuietLevelWhileOthersAreCaught() {
        val service = startService(NotificationMode.QUIET)

        // In QUIET mode the excepted Play Store notification is expected to stay out of the store,
        // while Bank's is stored.
        post(service, "com.android.vending", 4)
        post(service, "com.bank", 5)

        assertEquals(listOf("com.bank"), stored(1).map { it.packageName })
    }

    @Test
    fun dismissAndClearAllRemoveFromTheStore() = runBlocking {
        val service = startService(NotificationMode.NORMAL)
        post(service, "com.chat", 6)
        post(service, "com.chat", 7)
        val (first, second) = stored(2)
        // Storing writes icon files named with the package into filesDir; clearAll is then
        // expected to remove every file starting with "notification".
        assertTrue(app.filesDir.listFiles()!!.any { it.name.startsWith("notification.com.chat.small") })

        assertTrue(manager.clear(first))
        assertEquals(listOf(second), stored(1))
        assertTrue(manager.clearAll())
        assertEquals(emptyList<Any>(), stored(0))
        assertTrue(app.filesDir.listFiles()!!.none { it.name.startsWith("notification") })
    }
}
