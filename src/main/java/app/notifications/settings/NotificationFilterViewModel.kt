/*
 * Holds the notification filter settings screen state in one StateFlow of UiModel, read from
 * stored settings once at construction with the service marked as not running. Each setter first
 * writes through a use case or the override toggler, then copies the new value into the state, so
 * the screen shows what was just written. Snackbar messages travel inside the state as numbered
 * events that resetFilterState removes. Service status only arrives while something collects the
 * flow returned by observeServiceStatus.
 */
package app.notifications.settings

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.backup.GetNotificationFilterSettingsUseCase
import com.garberia.launcher.interactors.ObserveNotificationServiceStatus
import app.backup.UpdateNotificationFilterSettingsUseCase
import app.backup.UpdateNotificationFilterVisibilityUseCase
import com.garberia.launcher.values.NotificationFilterSettings
import com.zaldanor.launcher.R.string as StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import notifications2.CategoryOverrideToggler
import app.notifications.settings.UiModel.NotificationCategorySetting
import app.settings.NotificationCategory
import app.settings.NotificationFilterLevel

internal class NotificationFilterViewModel(
    private val analyticsLogger: AnalyticsLogger,
    private val observeNotificationServiceStatus: ObserveNotificationServiceStatus,
    private val getNotificationFilterSettings: GetNotificationFilterSettingsUseCase,
    private val updateNotificationFilterSettings: UpdateNotificationFilterSettingsUseCase,
    private val updateNotificationFilterVisibility: UpdateNotificationFilterVisibilityUseCase,
    private val toggleCategoryOverride: CategoryOverrideToggler,
) : ViewModel() {
    /**
     * Source of snackbar event ids. Only createSnackbarEvent advances it, and it pre-increments,
     * so the first event gets id 1 and later ones get 2, 3 and so on.
     */
    private var snackbarEventCounter = 0L
    /**
     * The stored settings are read once, here. isNotificationServiceRunning starts false, so
     * showNotificationAccessWarning can be true until the status flow reports a running service.
     */
    private val mutableUiState = MutableStateFlow(
        getNotificationFilterSettings().toUiState(
            isServiceRunning = false,
            snackbarEvent = null,
        )
    )
    /**
     * Read-only view for the screen; every write goes through mutableUiState.
     */
    internal val uiState = mutableUiState.asStateFlow()

    /**
     * Replaces any pending snackbar with a fresh event for the access warning message.
     */
    internal fun showAgreementSnackbar() {
        mutableUiState.update { state ->
            state.copy(snackbarEvent = createSnackbarEvent(StringRes.notification_access_warning))
        }
    }

    /**
     * Drops the pending snackbar event. Ids only grow, so a later event with the same message
     * still differs from the old state and is emitted again.
     */
    internal fun resetFilterState() {
        mutableUiState.update { state -> state.copy(snackbarEvent = null) }
    }

    /**
     * Returns a cold flow, so the state does not change until a caller collects it. Each emitted
     * value overwrites isNotificationServiceRunning.
     */
    internal fun observeServiceStatus() = observeNotificationServiceStatus(10_000L)
        .onEach { isRunning ->
            mutableUiState.update { state ->
                state.copy(isNotificationServiceRunning = isRunning)
            }
        }

    internal fun onHelpClicked() {
        analyticsLogger.log(
            AnalyticsEvent.NOTIFICATIONS_HELP_CLICKED,
            mapOf("source" to "filter_settings"),
        )
    }

    /**
     * The dismissal is written before the local flag changes, so if the writing call throws, the
     * call to action stays visible in the state.
     */
    internal fun dismissCallToAction() {
        updateNotificationFilterSettings.dismissCallToAction()
        mutableUiState.update { state -> state.copy(showCallToAction = false) }
    }

    /**
     * Writes the setting and then mirrors it into the state; the toggles below follow the same
     * write-then-copy order.
     */
    internal fun setAllowHiddenAppNotifications(enabled: Boolean) {
        updateNotificationFilterSettings(allowHiddenAppNotifications = enabled)
        mutableUiState.update { state ->
            state.copy(allowHiddenAppNotifications = enabled)
        }
    }

    internal fun setAllowSystemAppNotifications(enabled: Boolean) {
        updateNotificationFilterSettings(allowUnknownAppFiltering = enabled)
        mutableUiState.update { state ->
            state.copy(allowSystemAppNotifications = enabled)
        }
    }

    /**
     * The toggler returns the whole category map after the change. The list is rebuilt from that
     * map rather than patched, so its order follows the map's iteration order.
     */
    internal fun setCategoryOverride(categoryOverride: NotificationCategory) {
        val map = toggleCategoryOverride.toggleOverride(categoryOverride)
        mutableUiState.update { state -> state.copy(notificationCategorySettings = map.toCategorySettings()) }
    }

    /**
     * Writes the visibility and gets back the current filter level, which later picks the
     * confirmation message.
     */
    internal fun setNotificationsScreenEnabled(enabled: Boolean) {
        val level = updateNotificationFilterVisibility(
            enabled = enabled,
            originScreen = "settings",
        )

        val updated = mutableUiState.value.copy(notificationsScreenEnabled = enabled)
        // No snackbar is shown while the access warning shows, and any pending one is cleared.
        mutableUiState.value = if (updated.showNotificationAccessWarning()) {
            updated.copy(snackbarEvent = null)
        } else {
            // For example, enabled true with level QUIET picks the dnd message, while enabled
            // false picks the hidden message whatever the level.
            val messageRes = getFilterLevelMessageRes(level = level, enabled = enabled)
            updated.copy(snackbarEvent = createSnackbarEvent(messageRes))
        }
    }

    internal fun setUnfilteredSoundEnabled(enabled: Boolean) {
        updateNotificationFilterSettings(enabled)
        mutableUiState.update { state -> state.copy(unfilteredNotificationsSoundEnabled = enabled) }
    }

    internal fun setUnfilteredSystemEffectsEnabled(enabled: Boolean) {
        updateNotificationFilterSettings(hapticsEnabled = enabled)
        mutableUiState.update { state ->
            state.copy(unfilteredNotificationsSystemEffectsEnabled = enabled)
        }
    }

    internal fun setUnfilteredVibrationEnabled(enabled: Boolean) {
        updateNotificationFilterSettings(vibrationEnabled = enabled)
        mutableUiState.update { state ->
            state.copy(unfilteredNotificationsVibrationEnabled = enabled)
        }
    }

    internal fun onInstallWithoutSettingsActivity() {
        analyticsLogger.log(AnalyticsEvent.INSTALL_NOTIFICATION_ACCESS_NO_SETTINGS_ACTIVITY)
    }

    /**
     * A disabled screen always maps to the hidden message. When enabled, each of the three levels
     * has its own message, and the when expression must cover every enum value.
     */
    private fun getFilterLevelMessageRes(
        level: NotificationFilterLevel,
        enabled: Boolean,
    ): Int = when {
        !enabled -> StringRes.settings_privacy_notification_hidden
        else -> when (level) {
            NotificationFilterLevel.QUIET -> StringRes.settings_privacy_notification_available_dnd
            NotificationFilterLevel.NORMAL -> StringRes.settings_privacy_notification_available_on
            NotificationFilterLevel.PARTY -> StringRes.settings_privacy_notification_available_off
        }
    }

    /**
     * Every call yields a new id, so two events with the same message are never equal. StateFlow
     * skips a value equal to its current one, so without the id a repeated message would not be
     * emitted again.
     */
    private fun createSnackbarEvent(messageRes: Int): SnackbarEvent =
        SnackbarEvent(
            id = ++snackbarEventCounter,
            messageRes = messageRes,
        )

    /**
     * Turns each map entry into one row: the key becomes categoryOverride and the value becomes
     * enabled.
     */
    private fun Map<NotificationCategory, Boolean>.toCategorySettings(): List<NotificationCategorySetting> =
        map { NotificationCategorySetting(categoryOverride = it.key, enabled = it.value) }

    /**
     * Copies the stored settings field by field. Some names differ between the two types:
     * unfilteredOverrideHapticsEnabled feeds unfilteredNotificationsSystemEffectsEnabled, and
     * allowSystemAppsFiltering feeds allowSystemAppNotifications.
     */
    private fun NotificationFilterSettings.toUiState(
        isServiceRunning: Boolean,
        snackbarEvent: SnackbarEvent?,
    ): UiModel = UiModel(
        hasAgreedToNotificationFiltering = hasAgreedToNotificationFiltering,
        isNotificationServiceRunning = isServiceRunning,
        showCallToAction = showCallToAction,
        notificationsScreenEnabled = notificationsScreenEnabled,
        unfilteredNotificationsSoundEnabled = unfilteredSoundEnabled,
        unfilteredNotificationsVibrationEnabled = unfilteredVibrationEnabled,
        unfilteredNotificationsSystemEffectsEnabled = unfilteredOverrideHapticsEnabled,
        allowHiddenAppNotifications = allowHiddenApps,
        allowSystemAppNotifications = allowSystemAppsFiltering,
        notificationCategoryOverridesEnabled = notificationCategoryOverridesEnabled,
        notificationCategorySettings = notificationCategorySettings.toCategorySettings(),
        snackbarEvent = snackbarEvent,
    )
}
