/*
 * Builds privacy settings from preferences, where both the analytics and app usage flags take the
 * value of analyticsAllowed.
 */
package app.backup

import app.prefs.AppPreferences
import app.settings.PrivacySettings

class GetPrivacySettings(
    private val prefs: AppPreferences
) {
    fun read(): PrivacySettings {
        return PrivacySettings(
            isAnalyticsEnabled = prefs.analyticsAllowed,
            isAppUsageEnabled = prefs.analyticsAllowed
        )
    }
}
