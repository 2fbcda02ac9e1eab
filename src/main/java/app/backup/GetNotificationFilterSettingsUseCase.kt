/*
 * Gathers the notification filtering settings into one NotificationFilterSettings value on each
 * call, combining stored preferences, a remote config flag and the category overrides read from
 * NotificationPrefsReader.
 */
package app.backup

import app.config.RemoteConfigHelper
import com.garberia.launcher.values.NotificationFilterSettings
import app.prefs.AppPreferences
import notifications2.NotificationPrefsReader

class GetNotificationFilterSettingsUseCase(
    private val prefs: AppPreferences,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val getNotificationCategoryOverrides: NotificationPrefsReader
) {
    operator fun invoke(): NotificationFilterSettings {
        // Two fields are inverted: the call to action shows until the pushdown flag is set, and
        // the notifications screen is enabled while the hide flag is false. For example,
        // hideScreenNotification true gives notificationsScreenEnabled false.
        return NotificationFilterSettings(
            hasAgreedToNotificationFiltering = prefs.filterNotificationFakeSettings,
            showCallToAction = prefs.pushdownNotificationFilter.not(),
            notificationsScreenEnabled = prefs.hideScreenNotification.not(),
            unfilteredSoundEnabled = prefs.unfilteredNotificationSoundEnabled,
            unfilteredVibrationEnabled = prefs.unfilteredNotificationVibrationEnabled,
            unfilteredOverrideHapticsEnabled = prefs.unfilteredNotificationOverrideHapticsEnabled,
            allowHiddenApps = prefs.allowHiddenAppNotifications,
            allowSystemAppsFiltering = prefs.allowUnknownAppFiltering,
            notificationCategoryOverridesEnabled = remoteConfigHelper.isNotificationCategoryOverridesEnabled(),
            notificationCategorySettings = getNotificationCategoryOverrides.readOverrides()
        )
    }
}
