/*
 * Holds the notification filter settings screen state in one state flow, seeded from stored
 * preferences when the model is built. Each toggle first persists its change, through the settings
 * interactor or straight into prefs, and then copies the new value into the state. The
 * service-running flag starts false and changes only while something collects the service status
 * flow. Turning the notification screen off or on also publishes an Active state carrying the
 * resulting mode and a message.
 */
package com.zaldanor.launcher.activities.settings.notifications

import androidx.lifecycle.ViewModel
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.interactors.ObserveNotificationServiceStatus
import com.garberia.launcher.interactors.UpdateNotificationFilterSettings
import com.garberia.launcher.persistence.extensions.notificationMode
import com.garberia.launcher.persistence.extensions.previousNotificationMode
import com.garberia.launcher.values.NotificationMode
import com.garberia.launcher.values.NotificationMode.NORMAL
import com.garberia.launcher.values.NotificationMode.PARTY
import com.garberia.launcher.values.NotificationMode.QUIET
import com.zaldanor.launcher.R
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class SettingsNotificationFilterViewModel @Inject constructor(
    private val prefs: Prefs,
    private val analyticsLogger: AnalyticsLogger,
    private val observeNotificationServiceStatus: ObserveNotificationServiceStatus,
    private val updateNotificationFilterSettings: UpdateNotificationFilterSettings,
) : ViewModel() {
    /**
     * isNotificationServiceRunning starts false until the status flow emits. showCallToAction and
     * notificationsScreenEnabled are stored inverted, as pushDownNotificationFilter and
     * hideScreenNotification.
     */
    private val _viewState = MutableStateFlow(
        UiModel(
            uiState = Loaded,
            hasAgreedToNotificationFiltering = prefs.notificationFakeSettingsShowed,
            isNotificationServiceRunning = false,
            showCallToAction = !prefs.pushDownNotificationFilter,
            notificationsScreenEnabled = !prefs.hideScreenNotification,
            unfilteredNotificationsSoundEnabled = prefs.unfilteredNotificationSoundEnabled,
            unfilteredNotificationsVibrationEnabled = prefs.unfilteredNotificationVibrationEnabled,
            unfilteredNotificationsSystemEffectsEnabled = prefs.unfilteredNotificationOverrideHapticsEnabled,
            allowHiddenAppNotifications = prefs.allowHiddenAppNotifications,
            allowSystemAppNotifications = prefs.allowUnknownAppFiltering,
        ),
    )

    /**
     * Being a getter, each access builds a new flow, and the state write happens only while that
     * flow is being collected.
     */
    val notificationServiceStatusFlow: Flow<Boolean>
        get() = observeNotificationServiceStatus(SERVICE_POLLING_RATE_MS).onEach { isEnabled ->
            _viewState.value = _viewState.value.copy(isNotificationServiceRunning = isEnabled)
        }

    val viewState: StateFlow<UiModel>
        get() = _viewState

    /**
     * Persist first, then mirror into the state; the four toggles below follow the same pattern.
     * update retries the copy if another write lands in between.
     */
    fun toggleUnfilteredNotificationSound(isEnabled: Boolean) {
        updateNotificationFilterSettings(unfilteredSoundEnabled = isEnabled)
        _viewState.update { it.copy(unfilteredNotificationsSoundEnabled = isEnabled) }
    }

    fun toggleUnfilteredNotificationVibration(isEnabled: Boolean) {
        updateNotificationFilterSettings(unfilteredVibrationEnabled = isEnabled)
        _viewState.update { it.copy(unfilteredNotificationsVibrationEnabled = isEnabled) }
    }

    fun toggleUnfilteredNotificationSystemEffects(isEnabled: Boolean) {
        updateNotificationFilterSettings(unfilteredNotificationOverrideHapticsEnabled = isEnabled)
        _viewState.update { it.copy(unfilteredNotificationsSystemEffectsEnabled = isEnabled) }
    }

    fun toggleAllowHiddenAppNotifications(isEnabled: Boolean) {
        updateNotificationFilterSettings(allowHiddenAppNotifications = isEnabled)
        _viewState.update { it.copy(allowHiddenAppNotifications = isEnabled) }
    }

    fun toggleAllowSystemAppNotifications(isEnabled: Boolean) {
        updateNotificationFilterSettings(allowSystemAppNotifications = isEnabled)
        _viewState.update { it.copy(allowSystemAppNotifications = isEnabled) }
    }

    /**
     * Both prefs are written together, so the hide flag and the listener flag always stay
     * opposites.
     */
    fun toggleNotificationScreen(isEnabled: Boolean) {
        prefs.apply {
            hideScreenNotification = !isEnabled
            notificationListenerEnabled = isEnabled
        }

        // Disabling saves the current mode before reporting PARTY, and enabling reports the saved
        // mode. Example: with mode QUIET, disabling stores QUIET and publishes PARTY with the
        // hidden message; enabling again publishes QUIET with the dnd message.
        val notificationMode: NotificationMode = if (isEnabled) {
            prefs.previousNotificationMode
        } else {
            prefs.previousNotificationMode = prefs.notificationMode
            PARTY
        }

        // As an expression over the enum, this when must cover every mode, so any new
        // NotificationMode value needs a message here.
        val messageResId: Int = if (isEnabled) {
            when (notificationMode) {
                QUIET -> R.string.settings_privacy_notification_available_dnd
                NORMAL -> R.string.settings_privacy_notification_available_on
                PARTY -> R.string.settings_privacy_notification_available_off
            }
        } else {
            R.string.settings_privacy_notification_hidden
        }

        // Active stays published until the next toggle, so every collector sees the message.
        _viewState.value = _viewState.value.copy(
            uiState = Active(
                notificationMode = notificationMode,
                messageResId = messageResId,
            ),
            notificationsScreenEnabled = isEnabled,
        )
    }

    /**
     * Saving the flag keeps the call to action hidden on later launches too, because the initial
     * state reads it inverted.
     */
    fun onboardingAcknowledged() {
        prefs.pushDownNotificationFilter = true
        _viewState.value = _viewState.value.copy(showCallToAction = false)
    }

    /**
     * Only logs an analytics event tagged with this screen as its source; the state is not
     * touched.
     */
    fun notificationServiceHelpClicked() {
        analyticsLogger.log(
            event = AnalyticsEvents.NOTIFICATIONS_HELP_CLICKED,
            params = mapOf("source" to "filter_settings"),
        )
    }
}

/**
 * Polling rate passed to ObserveNotificationServiceStatus: 10_000 ms, which is ten seconds.
 */
private const val SERVICE_POLLING_RATE_MS = 10_000L
