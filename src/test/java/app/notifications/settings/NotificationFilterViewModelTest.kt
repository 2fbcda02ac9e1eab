/*
 * Runs the notification filter screen's view model against real preference-backed use cases, then
 * checks through a real listener service and an in-memory notification store that the chosen level
 * and category choices take effect. The view model, the mode changer and the listener's filter all
 * read and write the same AppPreferences, so a value set on one side is what the other side sees.
 * postAndStore sets a NotificationFilter and its effects on the test application, creates the
 * service, posts one notification per package and waits until the stored list reaches an expected
 * size.
 */
package app.notifications.settings

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.media.AudioManager
import android.os.Looper
import android.os.Process
import android.os.Vibrator
import android.service.notification.StatusBarNotification
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.backup.GetNotificationFilterSettingsUseCase
import app.backup.NotificationModeChanger
import app.backup.UpdateNotificationFilterSettingsUseCase
import app.backup.UpdateNotificationFilterVisibilityUseCase
import app.config.RemoteConfigHelper
import app.intents.ProviderHolder
import app.launcher.notifications.NotificationFilter
import app.prefs.AppPreferences
import app.render.support.IconsHelper
import app.settings.NotificationCategory
import app.settings.NotificationFilterLevel
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.NotificationsManagerImpl
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.utils.PendingIntentCache
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.interactors.ObserveNotificationFilterSettings
import com.garberia.launcher.interactors.ObserveNotificationServiceStatus
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import com.zaldanor.launcher.helpers.NotificationModeLiveData
import com.zaldanor.launcher.helpers.RemoteConfigHelper as ListenerRemoteConfig
import com.zaldanor.launcher.notifications.NotificationEffects
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.services.BeforeNotificationListenerService
import com.zaldanor.launcher.services.BeforeNotificationListenerServiceTest.ListenerApp
import com.zaldanor.launcher.services.interactors.StoreNotification
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import notifications2.CategoryOverrideFlow
import notifications2.CategoryOverrideToggler
import notifications2.NotificationCategoryOverrides
import notifications2.NotificationPrefsReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = ListenerApp::class)
class NotificationFilterViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<ListenerApp>()
    /**
     * Prefs.initialize must run on the default shared preferences before the Prefs instance is
     * built, which is why both happen in one expression.
     */
    private val prefs = Prefs.initialize(PreferenceManager.getDefaultSharedPreferences(app)).let { Prefs(app) }
    private val appPrefs = AppPreferences()
    private val events = mutableListOf<Any?>()
    private val analytics = object : AnalyticsLogger {
        // Every log call appends its "new_mode" parameter, or null when the event has none, so the
        // assertion on events also fixes how many events are logged.
        override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) { events += params?.get("new_mode") }
        override fun setUserProperty(key: String, value: Any?) = Unit
        override fun customNotificationFiltered(isDecorated: Boolean) = Unit
    }
    /**
     * A dynamic proxy that answers true to every method, so each remote flag the settings use case
     * asks about reads as on.
     */
    private val remoteConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfigHelper::class.java)) { _, _, _ -> true } as RemoteConfigHelper
    /**
     * Shared by the test and by the visibility use case, so a level set directly in a test and the
     * levels changed by the screen switch go through the same preferences and analytics.
     */
    private val modeChanger = NotificationModeChanger(appPrefs, analytics)
    private val viewModel = NotificationFilterViewModel(analytics,
        ObserveNotificationServiceStatus(app, app.getSystemService(ActivityManager::class.java), app.getSystemService(NotificationManager::class.java),
            BeforeNotificationListenerService::class.java, NotificationListenerConnectionLiveData(prefs), analytics),
        GetNotificationFilterSettingsUseCase(appPrefs, remoteConfig, NotificationPrefsReader(appPrefs)), UpdateNotificationFilterSettingsUseCase(appPrefs),
        UpdateNotificationFilterVisibilityUseCase(appPrefs, modeChanger), CategoryOverrideToggler(appPrefs))
    /**
     * Without allowMainThreadQueries Room rejects queries made on the main thread, where
     * Robolectric runs both the test and the looper work.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).allowMainThreadQueries().build()
    private val manager = NotificationsManagerImpl(ProviderHolder(), db.notificationInfoDao(), PendingIntentCache(), IconsHelper(app))

    /** Starts the listener as BeforeNotificationListenerServiceTest does, posts from each package and returns what was stored. */
    private fun postAndStore(vararg packages: String, expected: Int): List<String> {
        // com.bank is the one app built with filter = false; at NORMAL its notification is left
        // out of the store and at QUIET it is stored, as the tests below assert.
        val apps = listOf(AppInfo("com.chat", "Chat", null, null), AppInfo("com.bank", "Bank", null, null, filter = false))
        // Every call on this proxy returns a fresh mutable copy of the two apps, whatever the
        // method.
        val appInfoManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppInfoManager::class.java)) { _, _, _ -> apps.toMutableList() } as AppInfoManager
        // Answers by return type: String methods get an empty string, primitive long methods get
        // 0L and every other method gets false.
        val listenerConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListenerRemoteConfig::class.java)) { _, m, _ ->
            if (m.returnType == String::class.java) "" else if (m.returnType == Long::class.javaPrimitiveType) 0L else false } as ListenerRemoteConfig
        // Writes through the same manager that postAndStore reads at the end, so whatever the
        // filter passes on lands in the in-memory database.
        val store = StoreNotification(ProviderHolder(), app, IconsHelper(app), PendingIntentCache(), manager, analytics)
        // The filter and effects are set on the test application before the service is created;
        // the category overrides read the same appPrefs the view model writes.
        app.filter = NotificationFilter(app, appInfoManager, store, app.getSystemService(NotificationManager::class.java), ProviderHolder(),
            listenerConfig, analytics, NotificationModeLiveData(prefs), NotificationListenerConnectionLiveData(prefs),
            ObserveNotificationFilterSettings(prefs), NotificationCategoryOverrides(CategoryOverrideFlow(appPrefs, NotificationPrefsReader(appPrefs))))
        app.effects = NotificationEffects(app.getSystemService(AudioManager::class.java), app.getSystemService(Vibrator::class.java),
            app.getSystemService(NotificationManager::class.java), app.filter)
        // onListenerConnected is called directly, since building the service does not connect it.
        val service = Robolectric.buildService(BeforeNotificationListenerService::class.java).create().get().also { it.onListenerConnected() }
        // The package's index serves as both the notification id and the post time, so posts in
        // one call stay distinct.
        packages.forEachIndexed { id, pkg ->
            val notification = Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon).setContentTitle("Title $id").build()
            service.onNotificationPosted(StatusBarNotification(pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, id.toLong()), null)
            // Idling the main looper more than once also gives work queued by earlier passes a
            // turn before the next notification is posted.
            repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        }
        // first suspends until the store emits a list of exactly expected entries; if none
        // arrives, withTimeout throws after 5000 ms and the test fails instead of hanging.
        return runBlocking { withTimeout(5000) { manager.read().first { it.size == expected } } }.map { it.packageName }
    }

    @Test
    fun screenTurnedOffAndOnAgainRestoresTheQuietLevelWhichTheListenerThenApplies() {
        // This change logs the first "dnd" in events; the screen switch below logs "off" and then
        // "dnd" again when the level comes back.
        modeChanger.changeNotificationMode(NotificationFilterLevel.QUIET, "test")

        viewModel.setNotificationsScreenEnabled(false)
        assertEquals(R.string.settings_privacy_notification_hidden, viewModel.uiState.value.snackbarEvent!!.messageRes)
        viewModel.setNotificationsScreenEnabled(true)

        val shown = viewModel.uiState.value
        // The second snackbar of this view model carries id 2 and the message for the restored
        // level.
        assertEquals(listOf(true, R.string.settings_privacy_notification_available_dnd, 2L), listOf(shown.notificationsScreenEnabled, shown.snackbarEvent!!.messageRes, shown.snackbarEvent!!.id))
        assertEquals(listOf("dnd", "off", "dnd"), events)
        // quiet: the prioritized app's notification is caught by the launcher too
        assertEquals(listOf("com.bank"), postAndStore("com.bank", expected = 1))
    }

    @Test
    fun normalLevelLeavesThePrioritizedAppToTheSystem() {
        modeChanger.changeNotificationMode(NotificationFilterLevel.NORMAL, "test")

        // Both packages are posted but only com.chat is stored; expected = 1 makes postAndStore
        // wait for that single entry.
        assertEquals(listOf("com.chat"), postAndStore("com.bank", "com.chat", expected = 1))
    }

    @Test
    fun categoryOverrideToggledOnIsReadBackByTheOverrideFlowAndOffAgainDropsIt() = runBlocking {
        // A separate reader over the same appPrefs, so the checks below see what the view model
        // stored rather than its in-memory state.
        val overrides = NotificationCategoryOverrides(CategoryOverrideFlow(appPrefs, NotificationPrefsReader(appPrefs)))

        // The first call turns the ALARM override on and its key reads back as "alarm"; calling it
        // again below turns it off.
        viewModel.setCategoryOverride(NotificationCategory.ALARM)
        assertEquals(listOf(UiModel.NotificationCategorySetting(NotificationCategory.ALARM, true)), viewModel.uiState.value.notificationCategorySettings)
        assertEquals(setOf("alarm"), overrides.observeOverrides().first().keys)

        viewModel.setCategoryOverride(NotificationCategory.ALARM)
        assertEquals(emptySet<String>(), overrides.observeOverrides().first().keys)
    }
}
