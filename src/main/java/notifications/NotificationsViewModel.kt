package notifications

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.backup.NotificationModeChanger
import app.prefs.AppPreferences
import app.settings.NotificationFilterLevel
import app.storage.readPriority
import javax.inject.Inject

/**
 * The notifications page's filter mode, stored as the notification priority.
 */
class NotificationsViewModel @Inject constructor(
    private val prefs: AppPreferences,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {

    fun currentFilterMode(): NotificationFilterLevel = prefs.readPriority()

    /**
     * [source] names the screen the change came from in the analytics event.
     */
    fun setFilterMode(mode: NotificationFilterLevel, source: String) =
        NotificationModeChanger(prefs, analyticsLogger).changeNotificationMode(mode, source)
}
