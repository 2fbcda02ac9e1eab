/*
 * Persists a privacy policy's analytics and crash-reporting choices to preferences, then pushes
 * the same flags to the Firebase collection switches. PrivacyPolicyLoader reads the stored flags
 * back.
 */
package app.settings2

import app.prefs.AppPreferences
import app.privacy.PrivacyPolicy
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class PrivacyPolicyApplier(
    private val prefs: AppPreferences,
    private val analytics: FirebaseAnalytics,
    private val crashlytics: FirebaseCrashlytics,
) {

    fun apply(privacyPolicy: PrivacyPolicy) {
        prefs.analyticsAllowed = privacyPolicy.analyticsEnabled
        prefs.crashlyticsAllowed = privacyPolicy.crashReportingEnabled
        // Preferences are written first and the live SDK switches after, so both end up matching
        // the policy.
        analytics.setAnalyticsCollectionEnabled(privacyPolicy.analyticsEnabled)
        crashlytics.setCrashlyticsCollectionEnabled(privacyPolicy.crashReportingEnabled)
    }
}
