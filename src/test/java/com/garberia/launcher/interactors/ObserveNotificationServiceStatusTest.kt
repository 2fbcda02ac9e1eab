/*
 * Checks ObserveNotificationServiceStatus, which reports whether the notification listener service
 * is running. The test drives it through the shadow ActivityManager's running-service list and the
 * shadow NotificationManager's listener access. A recording analytics logger collects the events
 * it logs. prefs shows the connection state it stores through
 * NotificationListenerConnectionLiveData.
 */
package com.garberia.launcher.interactors

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.services.BeforeNotificationListenerService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ObserveNotificationServiceStatusTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = Prefs.initialize(PreferenceManager.getDefaultSharedPreferences(app)).let { Prefs(app) }
    private val events = mutableListOf<AnalyticsEvents>()
    private val analytics = object : AnalyticsLogger {
        override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) { events += event }
        override fun setUserProperty(key: String, value: Any?) = Unit
        override fun customNotificationFiltered(isDecorated: Boolean) = Unit
    }
    private val activityManager = app.getSystemService(ActivityManager::class.java)
    private val notificationManager = app.getSystemService(NotificationManager::class.java)
    private val listener = ComponentName(app, BeforeNotificationListenerService::class.java)
    private val observe = ObserveNotificationServiceStatus(app, activityManager, notificationManager,
        BeforeNotificationListenerService::class.java, NotificationListenerConnectionLiveData(prefs), analytics)

    /**
     * Replaces the running-service list with exactly the given components, and called with none it
     * empties the list.
     */
    private fun running(vararg services: ComponentName) =
        shadowOf(activityManager).setServices(services.map { ActivityManager.RunningServiceInfo().apply { service = it } })

    @Test
    fun runningListenerIsReportedAndStoredAsConnected() = runBlocking {
        running(listener)

        // The first emission sees the listener running. onEach then empties the list, so the
        // second emission reports false. The running listener is stored as enabled, and no event
        // is logged.
        assertEquals(listOf(true, false), observe(1).onEach { running() }.take(2).toList())
        assertTrue(prefs.notificationListenerEnabled)
        assertEquals(emptyList<AnalyticsEvents>(), events)
    }

    @Test
    fun grantedButStoppedListenerIsReported() = runBlocking {
        // Access is granted but no service is running, so the first value is false and a single
        // NOTIFICATION_SERVICE_NOT_RUNNING_DETECTED event is logged.
        shadowOf(notificationManager).setNotificationListenerAccessGranted(listener, true)

        assertEquals(false, observe(1).first())
        assertEquals(listOf(AnalyticsEvents.NOTIFICATION_SERVICE_NOT_RUNNING_DETECTED), events)
    }
}
