package app.backup

import app.home.RemoteConfigHelper
import app.notifications.NotificationFilterSettings
import app.prefs.AppPreferences
import notifications2.NotificationPrefsReader

class GetNotificationFilterSettingsUseCase(
    private val prefs: AppPreferences,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val getNotificationCategoryOverrides: NotificationPrefsReader
) {
    /**
     * Profile filtering and visibility are stored inverted, so they are true when their prefs are
     * false. Overrides and remote config are read fresh on each call.
     */
    fun getHomeSettings(): NotificationFilterSettings {
        return NotificationFilterSettings(
            isFilterOtherProfiles = prefs.filterNotificationFakeSettings,
            isFilterProfile = prefs.pushdownNotificationFilter.not(),
            isNotificationsVisible = prefs.hideScreenNotification.not(),
            isSoundEnabled = prefs.unfilteredNotificationSoundEnabled,
            isVibrationEnabled = prefs.unfilteredNotificationVibrationEnabled,
            isOverrideEnabled = prefs.unfilteredNotificationOverrideHapticsEnabled,
            isAllowHiddenApps = prefs.allowHiddenAppNotifications,
            isAllowUnknownApps = prefs.allowUnknownAppFiltering,
            isAllowNonNumeric = remoteConfigHelper.isNonNumericAllowed(),
            notificationCategoryOverrides = getNotificationCategoryOverrides.readOverrides()
        )
    }
}
