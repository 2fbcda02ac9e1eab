package com.garberia.launcher.values

/**
 * Defaults leave sound and vibration on for unfiltered notifications, with hidden apps excluded.
 */
data class NotificationFilterSettings(
    val unfilteredSoundEnabled: Boolean = true,
    val unfilteredVibrationEnabled: Boolean = true,
    val unfilteredOverrideHapticsEnabled: Boolean = false,
    val allowHiddenApps: Boolean = false,
    val allowSystemAppsFiltering: Boolean = true,
)
