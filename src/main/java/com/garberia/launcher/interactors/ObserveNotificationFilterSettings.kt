/*
 * Turns preference changes into a stream of notification filter settings. Each value from
 * `prefs.asFlow()` serves only as a trigger: the mapper rereads the five settings from `prefs`.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.values.NotificationFilterSettings
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveNotificationFilterSettings @Inject constructor(
  private val prefs: Prefs,
) {
  operator fun invoke(): Flow<NotificationFilterSettings> = prefs
    .asFlow()
    .map {
      // Consecutive snapshots that compare equal are dropped by `distinctUntilChanged`, so
      // unrelated preference changes emit nothing.
      NotificationFilterSettings(
        unfilteredSoundEnabled = prefs.unfilteredNotificationSoundEnabled,
        unfilteredVibrationEnabled = prefs.unfilteredNotificationVibrationEnabled,
        unfilteredOverrideHapticsEnabled = prefs.unfilteredNotificationOverrideHapticsEnabled,
        allowHiddenApps = prefs.allowHiddenAppNotifications,
        allowSystemAppsFiltering = prefs.allowUnknownAppFiltering,
      )
    }
    .distinctUntilChanged()
}
