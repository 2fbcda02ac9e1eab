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
}
