/*
 * Keeps the search settings screen state in one StateFlow and saves each toggle through the
 * settings use case before copying the new value into that state. The starting state comes from
 * the stored layout settings and from the billing manager's connect() result. Turning app search
 * or hidden-app search off only raises a confirmation dialog event. The matching answer handler
 * then saves the change and clears the dialog. Hidden-app search is also gated on hasProAccess.
 */
package com.garberia.launcher.settings.search

import androidx.lifecycle.ViewModel
import app.backup.GetSearchSettingsUseCase
import app.purchase.PurchaseManager
import app.purchase.PurchaseService
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import app.logging.Logger

class SearchSettingsViewModel(
  private val getSearchSettings: GetSearchSettingsUseCase,
  private val billingManager: PurchaseManager,
  private val purchasesApi: PurchaseService,
  private val analyticsLogger: AnalyticsLogger,
): ViewModel() {
  /**
   * Every change replaces the whole UiModel with a copy, so collectors of uiState see one
   * consistent snapshot per update.
   */
  private val mutableUiState: MutableStateFlow<UiModel> = MutableStateFlow(
    UiModel(
      showHiddenAppsSearch = getSearchSettings.getLayoutSettings().isHiddenAppSearchEnabled,
      hideHomeScreenAppsFromGestureSearch = getSearchSettings.getLayoutSettings().isHomeScreenAppsHiddenFromGestureSearch,
      hasProAccess = billingManager.connect(),
      appSearchEnabled = getSearchSettings.getLayoutSettings().isAppSearchEnabled,
      autoAppLaunchEnabled = getSearchSettings.getLayoutSettings().isAutoAppLaunchEnabled,
      dialogEvent = DialogEvent.Empty
    )
  )
  val uiState: StateFlow<UiModel> = mutableUiState.asStateFlow()

  // Re-reads the pro access state each time the purchases API reports its readiness.
  fun proAccessFlow(): Flow<Boolean> = purchasesApi
    .customerInfo2
    .map { purchasesApiReady ->
      Logger.log("Purchases API ready: $purchasesApiReady")
      // The flow emits connect()'s result, and the readiness value is only logged;
      // uiState.hasProAccess is not updated here.
      billingManager.connect()
    }

  /**
   * The locked-feature dialog event stays set until clearDialogEvent or another handler replaces
   * it.
   */
  fun onProUpgradeTapped() {
    analyticsLogger.log(
      AnalyticsEvent.PRO_UPGRADE_TAPPED,
      mapOf("source" to SettingsSource.SEARCH_SETTINGS.value)
    )
    mutableUiState.value = mutableUiState.value.copy(dialogEvent = DialogEvent.ProFeatureLocked)
  }

  fun onAppSearchToggled(enabled: Boolean) {
    // Disabling is not saved here and waits for onAppSearchDialogAnswered(true), while enabling is
    // saved at once with no dialog.
    if (!enabled) {
      mutableUiState.value = mutableUiState.value.copy(dialogEvent = DialogEvent.AppSearchEnabledDialog)
    } else {
      getSearchSettings.setAppSearchEnabled(true)
      mutableUiState.value = mutableUiState.value.copy(appSearchEnabled = true)
    }
  }

  /**
   * Confirming the hidden-apps search dialog turns hidden-app search off; a cancel only clears the
   * dialog and leaves the setting unchanged.
   */
  fun onHiddenAppsSearchDialogAnswered(confirm: Boolean) {
    if (confirm) {
      getSearchSettings.setHiddenAppSearchEnabled(false)
      mutableUiState.value = mutableUiState.value.copy(showHiddenAppsSearch = false)
    }
    clearDialogEvent()
  }

  fun onShowHiddenAppsSearchToggled(enabled: Boolean) {
    val currentState = mutableUiState.value
    // The pro check comes first, so without pro access both enabling and disabling only show
    // ProFeatureLocked. For example, hasProAccess=false and enabled=true give
    // dialogEvent=ProFeatureLocked, with showHiddenAppsSearch and the stored setting unchanged.
    if (!currentState.hasProAccess) {
      mutableUiState.value = currentState.copy(dialogEvent = DialogEvent.ProFeatureLocked)
    } else if (!enabled) {
      mutableUiState.value = currentState.copy(dialogEvent = DialogEvent.ShowHiddenAppsSearchDialog)
    } else {
      getSearchSettings.setHiddenAppSearchEnabled(true)
      mutableUiState.value = currentState.copy(showHiddenAppsSearch = true)
    }
  }

  fun onAppSearchDialogAnswered(confirm: Boolean) {
    // A cancel (confirm=false) leaves the stored setting and appSearchEnabled unchanged, and
    // either answer clears the dialog.
    if (confirm) {
      getSearchSettings.setAppSearchEnabled(false)
      mutableUiState.value = mutableUiState.value.copy(appSearchEnabled = false)
    }
    clearDialogEvent()
  }

  /**
   * Unlike the two search switches above, this toggle and the auto-launch toggle save directly,
   * with no dialog or pro check.
   */
  fun onHideHomeScreenAppsToggled(enabled: Boolean) {
    getSearchSettings.setHomeScreenAppsHiddenFromGestureSearch(enabled)
    mutableUiState.value = mutableUiState.value.copy(hideHomeScreenAppsFromGestureSearch = enabled)
  }

  fun onAutoAppLaunchToggled(enabled: Boolean) {
    getSearchSettings.setAutoAppLaunchEnabled(enabled)
    mutableUiState.value = mutableUiState.value.copy(autoAppLaunchEnabled = enabled)
  }

  /**
   * Empty is the state in which no dialog is shown, and both dialog-answer handlers call this
   * whatever the answer.
   */
  fun clearDialogEvent() {
    mutableUiState.value = mutableUiState.value.copy(dialogEvent = DialogEvent.Empty)
  }

  /**
   * The value is sent as the analytics "source" parameter by onProUpgradeTapped.
   */
  enum class SettingsSource(val value: String) {
    SEARCH_SETTINGS("search_settings")
  }

  data class UiModel(
    val showHiddenAppsSearch: Boolean,
    val hideHomeScreenAppsFromGestureSearch: Boolean,
    val hasProAccess: Boolean,
    val appSearchEnabled: Boolean,
    val autoAppLaunchEnabled: Boolean,
    val dialogEvent: DialogEvent
  )

  sealed interface DialogEvent {
    data object Empty: DialogEvent
    data object ProFeatureLocked: DialogEvent
    data object ShowHiddenAppsSearchDialog: DialogEvent
    data object AppSearchEnabledDialog: DialogEvent
  }
}
