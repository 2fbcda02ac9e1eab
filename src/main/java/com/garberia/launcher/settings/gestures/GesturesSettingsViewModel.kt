/*
 * Backs the gesture settings screen with one observable UI state. From construction until the view
 * model's scope ends, stored settings update the gesture list and the three allow flags. The Pro
 * flag comes from the purchase manager, read at creation and again on refreshProStatus. Setters
 * write through the settings interactor and patch local state at once. Triple tap is gated:
 * without Pro it logs an event and raises a navigation flag that stays set until dismissProUpgrade
 * clears it.
 */
package com.garberia.launcher.settings.gestures

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.backup.PrefsStateFlow
import app.backup.UpdateGesturesSettings
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import app.gestures.UpdateGesture
import app.purchase.PurchaseManager
import app.settings.GestureAction
import app.util.getGestureName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class GesturesSettingsViewModel(
    observeGesturesSettings: PrefsStateFlow,
    private val updateGesture: UpdateGesture,
    private val updateGesturesSettings: UpdateGesturesSettings,
    private val launchAppActionRepository: LaunchAppActionRepository,
    private val billingManager: PurchaseManager,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {
    /**
     * Seed state shown before the first settings emission. The shortcut flags are fixed once by
     * SDK level: below Android P only the device admin shortcut shows, and on P or later only the
     * accessibility one does.
     */
    private val uiState = MutableStateFlow(
        UiModel(
            gestures = emptyList(),
            isPro = billingManager.connect(),
            showDeviceAdminShortcut = Build.VERSION.SDK_INT < Build.VERSION_CODES.P,
            showAccessibilityShortcut = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P,
            allowGesturesOnNotifications = false,
            allowGesturesOnHomescreen = false,
            allowGesturesOnAppList = false,
        )
    )
    /**
     * Read-only view handed to the screen, so all writes go through this class.
     */
    private val uiStateFlow = uiState.asStateFlow()

    /**
     * navigateToProUpgrade is a one-shot signal that stays true until dismissProUpgrade resets it.
     */
    data class UiModel(
        val gestures: List<GestureAction>,
        val isPro: Boolean,
        val showDeviceAdminShortcut: Boolean,
        val showAccessibilityShortcut: Boolean,
        val allowGesturesOnNotifications: Boolean,
        val allowGesturesOnHomescreen: Boolean,
        val allowGesturesOnAppList: Boolean,
        val navigateToProUpgrade: Boolean = false,
    )

    init {
        observeGesturesSettings.stateFlow()
            .onEach { settings ->
                uiState.value = uiState.value.copy(
                    gestures = settings.gestures.filterIsInstance<GestureAction>(),
                    allowGesturesOnNotifications = settings.allowGesturesOnNotifications,
                    allowGesturesOnHomescreen = settings.allowGesturesOnHomescreen,
                    allowGesturesOnAppList = settings.allowGesturesOnAppList,
                )
            }
            .launchIn(viewModelScope)
    }

    fun getUiStateFlow() = uiStateFlow

    /**
     * The stored target app id is looked up by the gesture's name.
     */
    fun getGestureActionId(gesture: GestureAction) =
        launchAppActionRepository.getTargetAppInfoId(gesture.getGestureName())

    fun runGesture(gesture: GestureAction) {
        updateGesture.run(gesture)
    }

    /**
     * Check if the user can perform a gesture action.
     * Triple tap gesture requires Pro. Other gestures are free.
     */
    fun shouldPerformGesture(gesture: GestureAction): Boolean {
        // Only a triple tap without Pro returns false, and only then are there side effects; for
        // example, TripleTap with isPro false logs, raises the flag and returns false, while every
        // other gesture returns true.
        return if (gesture is GestureAction.TripleTap) {
            if (!uiState.value.isPro) {
                analyticsLogger.logEvent(
                    event = AnalyticsEvent.PRO_UPGRADE_TAPPED,
                    params = mapOf("source" to "triple_tap_gesture"),
                )
                uiState.value = uiState.value.copy(navigateToProUpgrade = true)
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    fun dismissProUpgrade() {
        uiState.value = uiState.value.copy(navigateToProUpgrade = false)
    }

    /**
     * Refresh the Pro status.
     */
    fun refreshProStatus() {
        val isPro = billingManager.connect()
        // StateFlow skips equal values anyway; this check only avoids building a copy.
        if (isPro != uiState.value.isPro) {
            uiState.value = uiState.value.copy(isPro = isPro)
        }
    }

    fun saveAppSelection(selectionKey: String, actionId: Int) {
        launchAppActionRepository.setTargetAppId(selectionKey, actionId)
    }

    fun setAllowGesturesOnAppList(allow: Boolean) {
        updateGesturesSettings.setAllowGesturesOnAppList(allow)
        // The local patch shows the change at once. Later emissions from the observed settings
        // overwrite these fields with whatever was stored.
        uiState.value = uiState.value.copy(allowGesturesOnAppList = allow)
    }

    fun setAllowGesturesOnHomescreen(allow: Boolean) {
        updateGesturesSettings.setAllowGesturesOnHomescreen(allow)
        uiState.value = uiState.value.copy(allowGesturesOnHomescreen = allow)
    }

    fun setAllowGesturesOnNotifications(allow: Boolean) {
        updateGesturesSettings.setAllowGesturesOnNotifications(allow)
        uiState.value = uiState.value.copy(allowGesturesOnNotifications = allow)
    }
}
