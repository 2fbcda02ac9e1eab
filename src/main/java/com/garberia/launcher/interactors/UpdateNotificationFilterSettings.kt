package com.garberia.launcher.interactors

import com.zaldanor.launcher.prefs.Prefs

import javax.inject.Inject

class UpdateNotificationFilterSettings @Inject constructor(
    private val prefs: Prefs
) {

    /**
     * A null argument leaves its preference untouched, so callers pass only the flags they change;
     * a call with no arguments writes nothing.
     */
    fun invoke(
        unfilteredSoundEnabled: Boolean? = null,
        unfilteredVibrationEnabled: Boolean? = null,
        unfilteredNotificationOverrideHapticsEnabled: Boolean? = null,
        allowHiddenAppNotifications: Boolean? = null,
        allowSystemAppNotifications: Boolean? = null
    ) {
        unfilteredSoundEnabled?.let {
            prefs.setUnfilteredNotificationSoundEnabled(it)
        }
        unfilteredVibrationEnabled?.let {
            prefs.setUnfilteredNotificationVibrationEnabled(it)
        }
        unfilteredNotificationOverrideHapticsEnabled?.let {
            prefs.setUnfilteredNotificationOverrideHapticsEnabled(it)
        }
        allowHiddenAppNotifications?.let {
            prefs.setAllowHiddenAppNotifications(it)
        }
        allowSystemAppNotifications?.let {
            prefs.setAllowUnknownAppFiltering(it)
        }
    }
}
