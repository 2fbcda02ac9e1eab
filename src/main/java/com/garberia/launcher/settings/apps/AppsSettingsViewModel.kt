/*
 * Holds the state behind the apps settings screen as one MutableStateFlow of UiModel, seeded from
 * the stored AppsSettings and a billing check and exposed read-only as uiStateFlow. Each toggle
 * either writes through applyUpdate, or, when turning off the app list screen, A–Z sorting or
 * recent app tracking, raises a confirmation dialog whose answer handler does the write and then
 * clears the dialog. Dialog and toast events stay in the model until clearMessage or resetState
 * resets them. Rescanning runs the app sync in viewModelScope and sets isResyncing and the toast
 * before and after it.
 */
package com.garberia.launcher.settings.apps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.backup.AppsSettings
import app.backup.AppsSettingsSaver
import app.backup.AppsSettingsSupplier
import app.logging.Logger
import app.purchase.PurchaseManager
import app.purchase.PurchaseService
import app.settings.ui.UiModel
import app.settings.ui.ResyncToast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.garberia.launcher.interactors.SyncAllAppInfo

internal class AppsSettingsViewModel(
    private val analyticsLogger: AnalyticsLogger,
    private val getAppsSettings: AppsSettingsSupplier,
    private val updateAppsSettings: AppsSettingsSaver,
    private val billingManager: PurchaseManager,
    private val purchasesApi: PurchaseService,
    private val syncAllAppInfo: SyncAllAppInfo,
) : ViewModel() {

    /**
     * Seeded once at construction from a synchronous settings read; hasProAccess is the result of
     * billingManager.connect() at that moment and afterwards changes only through setTriggerFlag,
     * which refreshProStatus also uses.
     */
    private val uiState =
        MutableStateFlow(
            getAppsSettings.invoke().run {
                // Two stored flags are inverted for display: shouldHideAppListOnHomeScreen true
                // gives appListScreenEnabled false, and isIncognitoMode true gives
                // recentAppTrackingEnabled false.
                UiModel(
                    appListScreenEnabled = !shouldHideAppListOnHomeScreen,
                    showAppListIcons = areAppListIconsEnabled,
                    alwaysShowKeyboard = shouldAlwaysShowKeyboard,
                    folderAppsAZEnabled = isAzSortingEnabled,
                    showFolderAppsInRecents = shouldShowFolderAppsInRecents,
                    advancedSearchEnabled = isEnableAdvancedSearch,
                    recentAppTrackingEnabled = !isIncognitoMode,
                    hasProAccess = billingManager.connect(),
                    isResyncing = false,
                    dialogEvent = AppsSettingsAction.Empty.INSTANCE,
                    toastEvent = null,
                )
            },
        )

    val uiStateFlow = uiState.asStateFlow()

    /**
     * Cold flow, so each collector starts its own collection of customerInfo2; every value
     * received re-runs billingManager.connect() and emits that result, not the received value.
     */
    val purchasesReadyFlow: Flow<Boolean> = flow {
        purchasesApi.customerInfo2.collect {
            Logger.debug("Purchases API ready: $it")
            emit(billingManager.connect())
        }
    }

    /**
     * Sets the dialog back to Empty; the answer handlers call this whether the user confirmed or
     * declined, so the dialog closes either way.
     */
    fun clearMessage() {
        uiState.value = uiState.value.copy(dialogEvent = AppsSettingsAction.Empty.INSTANCE)
    }

    /**
     * Clears the toast so the same toast is not shown again.
     */
    fun resetState() {
        uiState.value = uiState.value.copy(toastEvent = null)
    }

    /**
     * Changes only hasProAccess in the model; nothing is saved to stored settings.
     */
    fun setTriggerFlag(flag: Boolean) {
        uiState.value = uiState.value.copy(hasProAccess = flag)
    }

    fun setShowAppListIcons(flag: Boolean) {
        applyUpdate { it.copy(areAppListIconsEnabled = flag) }
    }

    fun setShowFolderAppsInRecents(flag: Boolean) {
        applyUpdate { it.copy(shouldShowFolderAppsInRecents = flag) }
    }

    fun setAlwaysShowKeyboard(flag: Boolean) {
        applyUpdate { it.copy(shouldAlwaysShowKeyboard = flag) }
    }

    /**
     * A false answer leaves the stored setting unchanged and only closes the dialog.
     */
    fun onDisableAppListScreenAnswered(flag: Boolean) {
        if (flag) {
            applyUpdate { it.copy(shouldHideAppListOnHomeScreen = true) }
        }
        clearMessage()
    }

    fun onAppListScreenToggled(flag: Boolean) {
        if (flag) {
            applyUpdate { it.copy(shouldHideAppListOnHomeScreen = false) }
        } else {
            // Turning the app list screen off is not applied directly: a confirmation dialog is
            // raised, and onDisableAppListScreenAnswered performs the write once the user
            // confirms.
            uiState.value = uiState.value.copy(dialogEvent = AppsSettingsAction.DisableAppListScreen.INSTANCE)
        }
    }

    fun onEnterIncognitoAnswered(flag: Boolean) {
        if (flag) {
            applyUpdate { it.copy(isIncognitoMode = true) }
        }
        clearMessage()
    }

    fun onDisableFolderAppsAZAnswered(flag: Boolean) {
        if (flag) {
            applyUpdate { it.copy(isAzSortingEnabled = false) }
        }
        clearMessage()
    }

    fun onFolderAppsAZToggled(flag: Boolean) {
        if (flag) {
            applyUpdate { it.copy(isAzSortingEnabled = true) }
        } else {
            // Disabling A–Z filtering goes through a confirmation dialog first;
            // onDisableFolderAppsAZAnswered applies the change after the user confirms.
            uiState.value = uiState.value.copy(dialogEvent = AppsSettingsAction.DisableFolderAppsAZ.INSTANCE)
        }
    }

    fun onRecentAppTrackingToggled(flag: Boolean) {
        if (flag) {
            applyUpdate { it.copy(isIncognitoMode = false) }
        } else {
            // Switching incognito on, which disables recent app tracking, asks for confirmation
            // first; onEnterIncognitoAnswered performs the write.
            uiState.value = uiState.value.copy(dialogEvent = AppsSettingsAction.EnterIncognitoMode.INSTANCE)
        }
    }

    fun rescanApps() {
        // Returns early while a rescan is marked in progress, before the analytics event, so an
        // ignored tap logs nothing.
        if (uiState.value.isResyncing) return

        analyticsLogger.log(AnalyticsEvent.RESCAN_APPS, mapOf("reason" to "settings_apps"))

        viewModelScope.launch {
            // State is read again after syncAllAppInfo returns instead of being captured before
            // it, so changes made during the sync, such as toggles through applyUpdate, are kept
            // and only isResyncing and toastEvent are overwritten.
            uiState.value = uiState.value.copy(
                isResyncing = true,
                toastEvent = ResyncToast.UpdatingApps,
            )
            syncAllAppInfo()
            uiState.value = uiState.value.copy(
                isResyncing = false,
                toastEvent = ResyncToast.AllSet,
            )
        }
    }

    fun refreshProStatus() {
        setTriggerFlag(billingManager.connect())
    }

    /**
     * Track a "Pro upgrade tapped" analytics event for the given [proFeature] and show
     * the Pro-feature-locked dialog. The "source" property records which Pro-gated UI
     * element the user attempted to use.
     */
    fun trackProUpgrade(proFeature: ProFeature) {
        // Logs the enum's string, e.g. FOLDER_FILTER_AZ is sent as source "folder_apps_filter_az".
        analyticsLogger.log(AnalyticsEvent.PRO_UPGRADE_TAPPED, mapOf("source" to proFeature.value))
        uiState.value = uiState.value.copy(dialogEvent = AppsSettingsAction.ProFeatureLocked.INSTANCE)
    }

    enum class ProFeature(val value: String) {
        HIDDEN_APPS_SELECTION("hidden_apps_selection"),
        FOLDER_FILTER_AZ("folder_apps_filter_az"),
        APP_LIST_TEXT_SIZE("app_list_text_size"),
    }

    /**
     * Read–modify–write against the stored settings, not against uiState: e.g.
     * setAlwaysShowKeyboard(true) loads the saved settings, copies them with
     * shouldAlwaysShowKeyboard = true, saves that copy, then rebuilds the model from it.
     */
    private fun applyUpdate(update: (AppsSettings) -> AppsSettings) {
        val newSettings = update(getAppsSettings.invoke())
        updateAppsSettings.saveAppsSettings(newSettings)

        // Settings-derived fields come from newSettings with the same inversions as the initial
        // model, while hasProAccess, isResyncing, dialogEvent and toastEvent are carried over from
        // the current state, so an open dialog or toast survives the write until its own handler
        // clears it.
        uiState.value = UiModel(
            appListScreenEnabled = !newSettings.shouldHideAppListOnHomeScreen,
            showAppListIcons = newSettings.areAppListIconsEnabled,
            alwaysShowKeyboard = newSettings.shouldAlwaysShowKeyboard,
            folderAppsAZEnabled = newSettings.isAzSortingEnabled,
            showFolderAppsInRecents = newSettings.shouldShowFolderAppsInRecents,
            advancedSearchEnabled = newSettings.isEnableAdvancedSearch,
            recentAppTrackingEnabled = !newSettings.isIncognitoMode,
            hasProAccess = uiState.value.hasProAccess,
            isResyncing = uiState.value.isResyncing,
            dialogEvent = uiState.value.dialogEvent,
            toastEvent = uiState.value.toastEvent,
        )
    }
}
