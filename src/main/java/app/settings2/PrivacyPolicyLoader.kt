/*
 * Rebuilds a PrivacyPolicy from the stored analytics and crash-reporting flags that
 * PrivacyPolicyApplier writes.
 */
package app.settings2

import app.prefs.AppPreferences
import app.privacy.PrivacyPolicy

internal class PrivacyPolicyLoader(private val prefs: AppPreferences) {

    fun load(): PrivacyPolicy = PrivacyPolicy(
        analyticsEnabled = prefs.analyticsAllowed,
        crashReportingEnabled = prefs.crashlyticsAllowed,
    )
}
