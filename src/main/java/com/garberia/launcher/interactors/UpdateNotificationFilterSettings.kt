/*
 * Writes any subset of the notification filter flags to Prefs. Each argument left null keeps its
 * stored value, so callers name only what changed.
 */
package com.garberia.launcher.interactors

import com.zaldanor.launcher.prefs.Prefs

import javax.inject.Inject

class UpdateNotificationFilterSettings @Inject constructor(
    private val prefs: Prefs
) {

    /**
     * For example, invoke(unfilteredSoundEnabled = false) changes only the sound flag.
     */
    operator fun invoke(
        unfilteredSoundEnabled: Boolean? = null,
        unfilteredVibrationEnabled: Boolean? = null,
        unfilteredNotificationOverrideHapticsEnabled: Boolean? = null,
        allowHiddenAppNotifications: Boolean? = null,
        allowSystemAppNotifications: Boolean? = null
    ) {
        unfilteredSoundEnabled?.let {
            prefs.unfilteredNotificationSoundEnabled = it
        }
        unfilteredVibrationEnabled?.let {
            prefs.unfilteredNotificationVibrationEnabled = it
        }
        unfilteredNotificationOverrideHapticsEnabled?.let {
            prefs.unfilteredNotificationOverrideHapticsEnabled = it
        }
        allowHiddenAppNotifications?.let {
            prefs.allowHiddenAppNotifications = it
        }
        // The allowSystemAppNotifications argument is stored in the allowUnknownAppFiltering
        // preference.
        allowSystemAppNotifications?.let {
            prefs.allowUnknownAppFiltering = it
        }
    }
}
