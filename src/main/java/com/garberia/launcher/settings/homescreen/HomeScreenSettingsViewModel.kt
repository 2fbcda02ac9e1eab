/*
 * Holds the state of the home-screen settings screen as one StateFlow of UiModel and turns user
 * actions into saved settings and dialog events. Changes to HomeScreenSettings are persisted
 * through updateSettings and then published by saveSettings. Icon resize, onboarding and restoring
 * defaults go to the legacy prefs interactor instead, and each patches only its own UiModel field.
 * Tap handlers open dialogs by setting dialogEvent, and dismissDialog clears it back to Empty.
 * Pro-only entries check the isPro flag captured at construction, and for other users they log an
 * upgrade tap and show the locked-feature dialog.
 */
package com.garberia.launcher.settings.homescreen

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.garberia.launcher.interactors.GetHomeScreenSettings
import backup.GetHomeScreenSettingsLegacyPrefs
import com.garberia.launcher.interactors.UpdateHomeScreenSettings
import backup.UpdateHomeScreenSettingsLegacyPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.purchase.PurchaseManager
import com.garberia.launcher.values.HomeScreenSettings
import com.garberia.launcher.values.Alignment as HorizontalAlignment

class HomeScreenSettingsViewModel(
    getHomeScreenSettings: GetHomeScreenSettings,
    private val getHomeScreenSettingsLegacyPrefs: GetHomeScreenSettingsLegacyPrefs,
    private val updateSettings: UpdateHomeScreenSettings,
    private val updateLegacyPrefs: UpdateHomeScreenSettingsLegacyPrefs,
    billingManager: PurchaseManager,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {

    /**
     * The legacy prefs are read once here to seed the initial state; restoreDefaults reads them
     * again only for the icon resize value.
     */
    private val legacySettings = getHomeScreenSettingsLegacyPrefs()

    /**
     * isPro comes from billingManager.connect() a single time, and no method of this class sets it
     * again, so every Pro gate sees the value taken at construction.
     */
    private val mutableUiState = MutableStateFlow(
        UiModel(
            homeScreenSettings = getHomeScreenSettings(),
            isPro = billingManager.connect(),
            showFirstView = legacySettings.showFirstView,
            homeScreenIconResize = legacySettings.homeScreenIconResize,
        )
    )
    val uiState: StateFlow<UiModel> = mutableUiState.asStateFlow()

    // region :: Settings

    private val currentSettings get() = mutableUiState.value.homeScreenSettings

    /**
     * Every HomeScreenSettings edit passes through here. The interactor is called first, so if it
     * throws, the state is left unchanged. Each setter copies currentSettings, so fields it does
     * not name keep their current values.
     */
    private fun saveSettings(settings: HomeScreenSettings) {
        updateSettings(settings)
        mutableUiState.value = mutableUiState.value.copy(homeScreenSettings = settings)
    }

    // endregion :: Settings

    // region :: Events

    fun setLegacyFolderLayoutEnabled(enabled: Boolean) {
        val settings = currentSettings.copy(legacyHomescreenFolderAppLayoutEnabled = enabled)
        saveSettings(settings)
    }

    fun setWallpaperParallaxEnabled(enabled: Boolean) {
        val settings = currentSettings.copy(wallpaperParallaxEnabled = enabled)
        saveSettings(settings)
    }

    fun setHomeScreenAnimationEnabled(enabled: Boolean) {
        val settings = currentSettings.copy(showHomeScreenAnimation = enabled)
        saveSettings(settings)
    }

    fun setAlignment(alignment: HorizontalAlignment) {
        val settings = currentSettings.copy(horizontalAlignment = alignment)
        saveSettings(settings)
    }

    fun setAppIconsEnabled(enabled: Boolean) {
        // Keeps at least one of icons and text enabled. With text already off,
        // setAppIconsEnabled(false) returns without saving, and uiState still shows icons on.
        if (!enabled && !currentSettings.homescreenAppTextEnabled) return
        val settings = currentSettings.copy(homescreenAppIconsEnabled = enabled)
        saveSettings(settings)
    }

    fun setAppTextEnabled(enabled: Boolean) {
        // This guard mirrors the one in setAppIconsEnabled.
        if (!enabled && !currentSettings.homescreenAppIconsEnabled) return
        val settings = currentSettings.copy(homescreenAppTextEnabled = enabled)
        saveSettings(settings)
    }

    fun setIconResize(resize: Float) {
        // Icon resize lives in the legacy prefs, not in HomeScreenSettings, so saveSettings is
        // bypassed and only homeScreenIconResize is patched.
        updateLegacyPrefs.setIconResize(resize)
        mutableUiState.value = mutableUiState.value.copy(homeScreenIconResize = resize)
    }

    /**
     * Only showFirstView is refreshed in state; homeScreenIconResize keeps its old value.
     */
    fun onOnboardingAcknowledged() {
        updateLegacyPrefs.markFirstViewSeen()
        mutableUiState.value = mutableUiState.value.copy(
            showFirstView = false,
        )
    }

    /**
     * Closes the dialog after restoring and reloads homeScreenIconResize from the prefs.
     */
    fun restoreDefaults() {
        updateLegacyPrefs.restoreDefaults()
        mutableUiState.value = mutableUiState.value.copy(
            homeScreenIconResize = getHomeScreenSettingsLegacyPrefs().homeScreenIconResize,
        )
        dismissDialog()
    }

    /**
     * A dialog stays requested until this resets dialogEvent or another tap handler replaces it.
     */
    fun dismissDialog() {
        mutableUiState.value = mutableUiState.value.copy(
            dialogEvent = HomeScreenAction.Empty.INSTANCE
        )
    }

    // endregion :: Events

    fun setFolderAppScalingFactor(scale: Float) {
        val settings = currentSettings.copy(folderAppScalingFactor = scale)
        saveSettings(settings)
    }
    fun setAppsFillScreenWidth(enabled: Boolean) {
        val settings = currentSettings.copy(appsFillScreenWidth = enabled)
        saveSettings(settings)
    }

    /**
     * The setting is stored negated: shown = true saves shouldHideStatusBars = false.
     */
    fun onShowStatusBarChange(shown: Boolean) = saveSettings(currentSettings.copy(shouldHideStatusBars = !shown))

    /**
     * The nested copy changes only isVisible and keeps the widget's other settings; the date and
     * weather handlers below work the same way.
     */
    fun onShowClockChange(shown: Boolean) =
        saveSettings(currentSettings.copy(timeWidgetSettings = currentSettings.timeWidgetSettings.copy(isVisible = shown)))

    fun onShowDateChange(shown: Boolean) =
        saveSettings(currentSettings.copy(dateWidgetSettings = currentSettings.dateWidgetSettings.copy(isVisible = shown)))

    fun onShowWeatherChange(shown: Boolean) =
        saveSettings(currentSettings.copy(weatherWidgetSettings = currentSettings.weatherWidgetSettings.copy(isVisible = shown)))
    // region :: PRO gates

    private enum class ProFeature(val trackingName: String) {
        // trackingName is sent as the "source" parameter of the upgrade event.
        ADJUST_TEXT_SIZE("adjust_text_size"),
        ADJUST_VERTICAL_SPACING("adjust_vertical_spacing"),
        ICON_SIZE_RATIO("icon_size_ratio"),
        FOLDER_APP_SCALING("folder_app_scaling"),
    }

    private fun showProUpsell(feature: ProFeature) {
        // Logs the event first, then replaces whatever dialogEvent is current with the
        // locked-feature dialog.
        analyticsLogger.log(
            AnalyticsEvent.PRO_UPGRADE_TAPPED,
            mapOf("source" to feature.trackingName),
        )
        mutableUiState.value = mutableUiState.value.copy(
            dialogEvent = HomeScreenAction.ProFeatureLocked.INSTANCE
        )
    }

    fun onFolderAppScalingSettingTapped() {
        if (!uiState.value.isPro) {
            showProUpsell(ProFeature.FOLDER_APP_SCALING)
            return
        }
        mutableUiState.value = mutableUiState.value.copy(
            dialogEvent = HomeScreenAction.FolderAppScaling.INSTANCE
        )
    }


    /**
     * Unlike the other dialog-opening tap handlers, this one has no Pro check.
     */
    fun onRestoreVerticalSettingTapped() {
        mutableUiState.value = mutableUiState.value.copy(
            dialogEvent = HomeScreenAction.RestoreVerticalSpacingDefault.INSTANCE
        )
    }

    fun onIconSizeRatioTapped() {
        if (!uiState.value.isPro) {
            showProUpsell(ProFeature.ICON_SIZE_RATIO)
            return
        }
        mutableUiState.value = mutableUiState.value.copy(
            dialogEvent = HomeScreenAction.IconResize.INSTANCE
        )
    }

    /**
     * Returns whether the caller may proceed. For non-Pro users it also raises the upsell dialog,
     * so TextSizeTapAction navigates only on true.
     */
    fun checkTextSizeAccess(): Boolean {
        if (uiState.value.isPro) return true
        showProUpsell(ProFeature.ADJUST_TEXT_SIZE)
        return false
    }

    /**
     * Follows the same contract as checkTextSizeAccess and is used by VerticalSpacingTapAction.
     */
    fun checkVerticalSpacingAccess(): Boolean {
        if (uiState.value.isPro) return true
        showProUpsell(ProFeature.ADJUST_VERTICAL_SPACING)
        return false
    }
    // endregion :: PRO gates
}
