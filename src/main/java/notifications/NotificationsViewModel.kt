/*
 * Reads and writes the notification filter level through the preferences. Each change goes to a
 * newly built mode changer that also gets the analytics logger, while the collapse event goes
 * straight to the logger.
 */
package notifications

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.backup.NotificationModeChanger
import app.prefs.AppPreferences
import app.settings.NotificationFilterLevel
import app.storage.readFilterLevel
import com.garberia.launcher.common.analytics.AnalyticsEvents
import javax.inject.Inject

/**
 * The notifications page's filter mode, stored as the notification priority, and its collapse event.
 */
class NotificationsViewModel @Inject constructor(
    private val prefs: AppPreferences,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {

    /**
     * Reads the level from preferences again on every call; the view model caches nothing.
     */
    fun currentFilterMode(): NotificationFilterLevel = prefs.readFilterLevel()

    /**
     * [source] names the screen the change came from in the analytics event.
     */
    fun setFilterMode(mode: NotificationFilterLevel, source: String) =
        NotificationModeChanger(prefs, analyticsLogger).changeNotificationMode(mode, source)

    /**
     * The counterpart of the expanded event the page's analytics log.
     */
    fun onNotificationsCollapsed() =
        analyticsLogger.log(AnalyticsEvents.NOTIFICATIONS_LISTENER, mapOf("action" to "collapsed"))
}
