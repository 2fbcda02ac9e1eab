/*
 * Sends AnalyticsEvents to Firebase Analytics only when the stored privacy preference allows
 * analytics or the caller forces the log. One overload attaches an app's label and package name;
 * the other turns an optional parameter map into a Bundle.
 */
package com.zaldanor.launcher.helpers

import android.os.Bundle
import com.zaldanor.launcher.models.AppInfo
import com.zaldanor.launcher.prefs.Prefs
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsHelper(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val prefs: Prefs
) {

    fun log(event: AnalyticsEvents, appInfo: AppInfo, forceLog: Boolean = false) {
        // forceLog logs even when the user has opted out.
        if (prefs.privacyPolicyAnalyticsAllowed || forceLog) {
            val eventName = event.key
            val params = Bundle().apply {
                putString("appName", appInfo.label)
                putString("packageName", appInfo.packageName)
            }
            firebaseAnalytics.logEvent(eventName, params)
        }
    }

    fun log(event: AnalyticsEvents, params: Map<String, Any>? = null, forceLog: Boolean = false) {
        if (prefs.privacyPolicyAnalyticsAllowed || forceLog) {
            val bundle = Bundle().apply {
                // Only String and Boolean values reach the bundle, Booleans as "true" or "false"
                // text; other value types are dropped without notice.
                params?.forEach { key, value ->
                    if (value is String) {
                        putString(key, value)
                    } else if (value is Boolean) {
                        putString(key, value.toString())
                    }
                }
            }
            firebaseAnalytics.logEvent(event.key, bundle)
        }
    }
}
