/*
 * Exposes remote config flags and limits by reading FirebaseRemoteConfig on every property access,
 * with no caching here, so the values follow whatever the config instance currently has active.
 * The two interface properties with defaults are not overridden and stay false.
 */
package com.zaldanor.launcher.helpers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject

class RemoteConfigHelperImpl @Inject constructor(
        private val config: FirebaseRemoteConfig
) : RemoteConfigHelper {

    companion object {
        /**
         * Key names need not match property names: betaCtaEnabled reads join_beta_team_open and
         * notificationDismissEnabled reads notification_dismiss.
         */
        private const val JOIN_BETA_TEAM_OPEN = "join_beta_team_open"
        private const val NOTIFICATION_DISMISS_ENABLED = "notification_dismiss"
        private const val NOTIFICATION_VIBRATION_PATTERN_HIGH = "notification_vibration_pattern_high"
        private const val NOTIFICATION_VIBRATION_PATTERN_URGENT = "notification_vibration_pattern_urgent"
        private const val NOTIFICATION_PACKAGE_EXCEPTIONS = "notification_package_exceptions"
        private const val NOTIFICATION_HINT_THRESHOLD = "notification_hint_threshold"
        private const val HOME_SCREEN_MAX = "home_screen_max"
    }

    override val betaCtaEnabled: Boolean get() = config.getBoolean(JOIN_BETA_TEAM_OPEN)
    override val homeScreenMax: Long get() = config.getLong(HOME_SCREEN_MAX)
    override val notificationDismissEnabled: Boolean get() = config.getBoolean(NOTIFICATION_DISMISS_ENABLED)
    override val notificationHintThreshold: Long get() = config.getLong(NOTIFICATION_HINT_THRESHOLD)
    override val notificationPackageExceptions: String get() {
        val value = config.getString(NOTIFICATION_PACKAGE_EXCEPTIONS)
        // An empty string or the literal configns:firebase falls back to com.android.vending, so
        // callers always get a non-empty value.
        return if (value.isEmpty() || value == "configns:firebase") "com.android.vending" else value
    }
    override val notificationVibrationPatternHigh: Long get() = config.getLong(NOTIFICATION_VIBRATION_PATTERN_HIGH)
    override val notificationVibrationPatternUrgent: Long get() = config.getLong(NOTIFICATION_VIBRATION_PATTERN_URGENT)

}
