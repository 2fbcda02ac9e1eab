/*
 * Sends analytics events to Firebase Analytics when Prefs.privacyPolicyAnalyticsAllowed is true or
 * the caller forces the event. Before sending, it converts the params map into a Bundle. When
 * neither holds, the event goes only to Timber, tagged with ForceLog. User properties skip that
 * consent check.
 */
package com.zaldanor.launcher.analytics

import android.os.Bundle
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.zaldanor.launcher.prefs.Prefs
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import timber.log.Timber

class FirebaseAnalyticsLogger @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics, private val prefs: Prefs) : AnalyticsLogger {

    /**
     * forceLog sends the event even when the user has not allowed analytics.
     */
    private fun shouldLog(event: AnalyticsEvents, forceLog: Boolean): Boolean =
        prefs.privacyPolicyAnalyticsAllowed || forceLog

    override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) {
        if (shouldLog(event, forceLog)) {
            val bundle = Bundle().apply {
                // Strings, Ints and Longs keep their types. A Boolean becomes text, so true
                // becomes "true". Any other value, including null, goes through toString(), so a
                // null value is stored as "null".
                params?.forEach { param ->
                    when (param.value) {
                        is String -> putString(param.key, param.value as String)
                        is Boolean -> putString(param.key, (param.value as Boolean).toString())
                        is Int -> putInt(param.key, param.value as Int)
                        is Long -> putLong(param.key, param.value as Long)
                        // add more types as required
                        else -> putString(param.key, param.value.toString())
                    }
                }
            }

            firebaseAnalytics.logEvent(event.key, bundle)
        } else {
            // Entries are joined as "key=value" pairs separated by ", ". Null params log an empty
            // string.
            Timber.i(ForceLog, """event=${event.key}, params=${params?.entries?.joinToString() ?: ""}""")
        }
    }

    override fun setUserProperty(key: String, value: Any?) {
        // Goes to Firebase whatever the consent setting, and a null value is passed as null.
        firebaseAnalytics.setUserProperty(key, value?.toString())
    }

    override fun customNotificationFiltered(isDecorated: Boolean) {
        // Passes false for forceLog, so this event is dropped to Timber when analytics is not
        // allowed.
        log(AnalyticsEvents.CUSTOM_NOTIFICATION_FILTERED, mapOf("isDecorated" to isDecorated), false)
    }
}
