package com.garberia.launcher.settings.apps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.backup.AppSyncManager
import app.backup.GetAppsSettingsUseCase
import app.backup.UpdateAppsSettingsUseCase
import app.logging.Logger
import app.purchase.PurchaseManager
import app.purchase.PurchaseService
import app.settings.data.AppSettings
import app.settings.ui.AppsSettingsUiModel
import app.settings.ui.ThemeListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class AppsSettingsViewModel(
    private val analyticsLogger: AnalyticsLogger,
    private val getAppsSettings: GetAppsSettingsUseCase,
    private val updateAppsSettings: UpdateAppsSettingsUseCase,
    private val billingManager: PurchaseManager,
    private val purchasesApi: PurchaseService,
    private val syncAllAppInfo: AppSyncManager,
) : ViewModel() {

    private val uiState =
        MutableStateFlow(
            getAppsSettings.invoke().run {
                AppsSettingsUiModel(
                    appListScreenEnabled = !appListScreenDisabled,
                    secondToggleState = showAppListIcons,
                    alwaysShowKeyboard = alwaysShowKeyboard,
                    folderFilterAZEnabled = folderAppsAZEnabled,
                    showAppsInRecentsEnabled = showFolderAppsInRecents,
                    hiddenAppsSearchEnabled = advancedSearchEnabled,
                    incognitoModeEnabled = !recentAppTrackingDisabled,
                    hasProAccess = billingManager.connect(),
                    isResyncing = false,
                    dialogEvent = AppsSettingsAction.Empty,
                    toastEvent = null,
                )
            },
        )

    val uiStateFlow = uiState.asStateFlow()

    val purchasesReadyFlow: Flow<Boolean> = flow {
        // Each emission from the customer-info stream re-reads Pro access, so the value can change
        // after a purchase is made or restored.
        purchasesApi.getCustomerInfo2().collect {
            Logger.debug("Purchases API ready: $it")
            emit(billingManager.connect())
        }
    }

    fun clearMessage() {
        uiState.value = uiState.value.copy(dialogEvent = AppsSettingsAction.Empty)
    }

    fun resetState() {
        uiState.value = uiState.value.copy(toastEvent = null)
    }

    fun setTriggerFlag(flag: Boolean) {
        uiState.value = uiState.value.copy(hasProAccess = flag)
    }

    fun setSecondFlag(flag: Boolean) {
        applyUpdate { it.copy(showAppListIcons = flag) }
    }

    fun setFifthFlag(flag: Boolean) {
        applyUpdate { it.copy(showFolderAppsInRecents = flag) }
    }

    fun setCompactMode(flag: Boolean) {
        applyUpdate { it.copy(alwaysShowKeyboard = flag) }
    }

    fun onFirstToggle(flag: Boolean) {
        // Only the confirming path writes; a false answer just dismisses the dialog. In both cases
        // the pending dialog is cleared so it is not shown again.
        if (flag) {
            applyUpdate { it.copy(appListScreenDisabled = true) }
        }
        clearMessage()
    }

    fun onSecondToggle(flag: Boolean) {
        if (flag) {
            applyUpdate { it.copy(appListScreenDisabled = false) }
        } else {
            // Turning the app list screen off is not applied directly: a confirmation dialog is
            // raised, and onFirstToggle performs the write once the user confirms.
            uiState.value = uiState.value.copy(dialogEvent = AppsSettingsAction.DisableAppListScreen)
        }
    }

    fun onThirdToggle(flag: Boolean) {
        if (flag) {
            applyUpdate { it.copy(recentAppTrackingDisabled = true) }
        }
        clearMessage()
    }

    fun onFourthToggle(flag: Boolean) {
        if (flag) {
            applyUpdate { it.copy(folderAppsAZEnabled = false) }
        }
        clearMessage()
    }

    fun onFifthToggle(flag: Boolean) {
        if (flag) {
            applyUpdate { it.copy(folderAppsAZEnabled = true) }
        } else {
            // Disabling A–Z filtering goes through a confirmation dialog first; onFourthToggle
            // applies the change after the user confirms.
            uiState.value = uiState.value.copy(dialogEvent = AppsSettingsAction.DisableFolderAppsAZ)
        }
    }

    fun onSixthToggle(flag: Boolean) {
        if (flag) {
            applyUpdate { it.copy(recentAppTrackingDisabled = false) }
        } else {
            // Switching incognito on, which disables recent app tracking, asks for confirmation
            // first; onThirdToggle performs the write.
            uiState.value = uiState.value.copy(dialogEvent = AppsSettingsAction.EnterIncognitoMode)
        }
    }

    fun rescanApps() {
        // Guards against starting a second sync while one is running. The flag is set inside the
        // coroutine, so two calls made before it starts can both pass this check.
        if (uiState.value.isResyncing) return

        analyticsLogger.log(AnalyticsEvent.RESCAN_APPS, mapOf("reason" to "settings_apps"))

        viewModelScope.launch {
            uiState.value = uiState.value.copy(
                isResyncing = true,
                toastEvent = ThemeListener.UpdatingApps,
            )
            // The toast is switched to AllSet only after this returns, so the user sees
            // UpdatingApps for the whole sync.
            syncAllAppInfo.syncAppsWithLock()
            uiState.value = uiState.value.copy(
                isResyncing = false,
                toastEvent = ThemeListener.AllSet,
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
        analyticsLogger.log(AnalyticsEvent.PRO_UPGRADE_TAPPED, mapOf("source" to proFeature.value))
        uiState.value = uiState.value.copy(dialogEvent = AppsSettingsAction.ProFeatureLocked)
    }

    /**
     * The value strings are sent as the analytics "source" property, so renaming them splits event
     * data across names.
     */
    enum class ProFeature(val value: String) {
        HIDDEN_APPS_SELECTION("hidden_apps_selection"),
        FOLDER_FILTER_AZ("folder_apps_filter_az"),
        APP_LIST_TEXT_SIZE("app_list_text_size"),
    }

    private fun applyUpdate(update: (AppSettings) -> AppSettings) {
        // Always starts from a fresh read of stored settings rather than the UI model, so each
        // change is applied on top of the latest persisted values.
        val newSettings = update(getAppsSettings.invoke())
        updateAppsSettings.invoke(newSettings)

        // Rebuilds the UI model from the settings just written, so the screen matches what was
        // stored. Pro access, resync progress and any pending dialog or toast have no stored
        // source and are carried over from the current state.
        uiState.value = AppsSettingsUiModel(
            appListScreenEnabled = !newSettings.appListScreenDisabled,
            secondToggleState = newSettings.showAppListIcons,
            alwaysShowKeyboard = newSettings.alwaysShowKeyboard,
            folderFilterAZEnabled = newSettings.folderAppsAZEnabled,
            showAppsInRecentsEnabled = newSettings.showFolderAppsInRecents,
            hiddenAppsSearchEnabled = newSettings.advancedSearchEnabled,
            incognitoModeEnabled = !newSettings.recentAppTrackingDisabled,
            hasProAccess = uiState.value.hasProAccess,
            isResyncing = uiState.value.isResyncing,
            dialogEvent = uiState.value.dialogEvent,
            toastEvent = uiState.value.toastEvent,
        )
    }
}
