package policy

/**
 * What the privacy-policy screen shows: the two consent switches.
 */
data class PrivacyPolicyState(
    val analyticsEnabled: Boolean,
    val crashReportingEnabled: Boolean,
)
