package app.privacy

/**
 * The user's consent to analytics and to crash reporting, as stored in the prefs.
 */
data class PrivacyPolicy(
    val analyticsEnabled: Boolean,
    val crashReportingEnabled: Boolean,
)
