package app.settings

/**
 * The user's privacy choices as GetPrivacySettings reads them from the prefs.
 */
data class PrivacySettings(
    val isAnalyticsEnabled: Boolean,
    val isAppUsageEnabled: Boolean,
)
