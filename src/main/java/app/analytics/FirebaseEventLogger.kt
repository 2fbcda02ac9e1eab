/*
 * Sends analytics events to Firebase Analytics and drops all of them while the analyticsAllowed
 * preference is off. log copies parameters into a Bundle by value type before calling logEvent,
 * and customNotificationFiltered reuses log.
 */
package app.analytics

import android.os.Bundle
import app.prefs.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventLogger(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val prefs: AppPreferences
) : AnalyticsLogger {
    private fun isEventAllowed(event: AnalyticsEvent): Boolean {
        if (!prefs.analyticsAllowed) return false
        return true
    }
    override fun customNotificationFiltered(isDecorated: Boolean) {
        log(AnalyticsEvent.CUSTOM_NOTIFICATION_FILTERED, mapOf("isDecorated" to isDecorated))
    }

    override fun log(
        event: AnalyticsEvent,
        params: Map<String, Any?>?,
        forceLog: Boolean
    ) {
        if (!isEventAllowed(event)) return
        val bundle = Bundle()
        // Booleans are stored as text, so true becomes "true". Int and Long keep their numeric
        // types. Other values, including null, fall back to toString, so 1.5 becomes "1.5" and
        // null becomes "null".
        params?.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Boolean -> bundle.putString(key, value.toString())
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        firebaseAnalytics.logEvent(event.key, bundle)
    }

    override fun setUserProperty(
        key: String,
        value: Any?
    ) {
        // A null value is passed on as null, not as the text "null".
        firebaseAnalytics.setUserProperty(key, value?.toString())
    }
}
