package com.zaldanor.launcher.helpers

/**
 * Values read from remote config, exposed as typed properties.
 */
interface RemoteConfigHelper {
    val betaCtaEnabled: Boolean
    val homeScreenMax: Long
    val notificationDismissEnabled: Boolean
    val notificationHintThreshold: Long
    val notificationPackageExceptions: String
    val notificationVibrationPatternHigh: Long
    val notificationVibrationPatternUrgent: Long
    /** Remote key notification_category_overrides_enabled; off until an implementation reads it. */
    val notificationCategoryOverridesEnabled: Boolean get() = false
    /** Remote key notification_event_reporting_enabled; off until an implementation reads it. */
    val notificationEventReportingEnabled: Boolean get() = false
}
