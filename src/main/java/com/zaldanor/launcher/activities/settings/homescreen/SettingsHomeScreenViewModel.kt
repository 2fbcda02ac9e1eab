/*
 * Holds the home screen settings screen's state in one nullable state flow, which init fills from
 * the settings interactor, the pro purchase check and a prefs flag. Each update method copies the
 * current settings with one field changed and assigns the result to a private property. That
 * property's setter persists the settings through the update interactor, then publishes a new UI
 * model. The pro-tapped methods only log an analytics event tagged with a source, and leave state
 * unchanged. Acknowledging onboarding writes the prefs flag and hides the first view.
 */
package com.zaldanor.launcher.activities.settings.homescreen

import androidx.lifecycle.ViewModel
import com.garberia.launcher.billing.BillingManager
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.interactors.GetHomeScreenSettings
import com.garberia.launcher.interactors.UpdateHomeScreenSettings
import com.garberia.launcher.values.Alignment
import com.garberia.launcher.values.HomeScreenSettings
import com.zaldanor.launcher.prefs.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

@HiltViewModel
class SettingsHomeScreenViewModel @Inject constructor(
    getHomeScreenSettings: GetHomeScreenSettings,
    billingManager: BillingManager,
    private val prefs: Prefs,
    private val updateHomeScreenSettings: UpdateHomeScreenSettings,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {

    /**
     * Null only until init runs, and viewState never emits that null.
     */
    private val _viewState = MutableStateFlow<UiModel?>(null)
    /**
     * Each read of this getter builds a new filtered flow; since it is backed by a StateFlow, a
     * collector gets the current model at once.
     */
    val viewState: Flow<UiModel>
        get() = _viewState
            .asStateFlow()
            .filterNotNull()

    /**
     * The getter throws IllegalStateException on a null model, which init rules out once
     * construction ends.
     */
    private var homescreenSettings: HomeScreenSettings
        get() = checkNotNull(_viewState.value).homeScreenSettings
        set(value) {
            // Persisting comes before publishing, so if invoke throws, the screen keeps the old
            // settings.
            updateHomeScreenSettings.invoke(value)
            _viewState.value = _viewState.value?.copy(
                homeScreenSettings = value
            )
        }

    init {
        // showFirstView stays true until onboardingAcknowledged stores true in the pref.
        _viewState.value = UiModel(
            homeScreenSettings = getHomeScreenSettings.invoke(),
            isPro = billingManager.hasPurchasedPro(),
            showFirstView = !prefs.pushDownHomescreenSettings
        )
    }

    fun updateHorizontalAlignment(alignment: Alignment) {
        // Each call copies the latest settings, since the setter updates the state before
        // returning; two calls in a row both keep their changes.
        homescreenSettings = homescreenSettings.copy(
            horizontalAlignment = alignment
        )
    }

    fun updateAppsFillScreenWidth(isEnabled: Boolean) {
        homescreenSettings = homescreenSettings.copy(
            appsFillScreenWidth = isEnabled
        )
    }

    fun updateRotateScreen(autoRotateScreen: Boolean) {
        homescreenSettings = homescreenSettings.copy(
            autoRotateScreen = autoRotateScreen
        )
    }

    fun updateShowHomeScreenAnimation(isEnabled: Boolean) {
        homescreenSettings = homescreenSettings.copy(
            showHomeScreenAnimation = isEnabled
        )
    }

    /**
     * Same event as the three methods below, which differ only in the source value.
     */
    fun onHomescreenTextSizeSettingTapped() {
        val source = mapOf("source" to "adjust_text_size")
        analyticsLogger.log(AnalyticsEvents.PRO_UPGRADE_TAPPED, source)
    }

    fun onVerticalSpacingProClicked() =
        analyticsLogger.log(AnalyticsEvents.PRO_UPGRADE_TAPPED, mapOf("source" to "adjust_vertical_spacing"))

    fun onFolderAppScalingProClicked() =
        analyticsLogger.log(AnalyticsEvents.PRO_UPGRADE_TAPPED, mapOf("source" to "folder_app_scaling"))

    fun onIconSizeProClicked() =
        analyticsLogger.log(AnalyticsEvents.PRO_UPGRADE_TAPPED, mapOf("source" to "icon_size_ratio"))

    /** Icons shown beside the home screen app names. */
    fun updateFirstDisplaySetting(isEnabled: Boolean) {
        homescreenSettings = homescreenSettings.copy(homescreenAppIconsEnabled = isEnabled)
    }

    /** The home screen app names. */
    fun updateSecondDisplaySetting(isEnabled: Boolean) {
        homescreenSettings = homescreenSettings.copy(homescreenAppTextEnabled = isEnabled)
    }

    fun updateLegacyHomescreenFolderAppLayout(isEnabled: Boolean) {
        homescreenSettings = homescreenSettings.copy(legacyHomescreenFolderAppLayoutEnabled = isEnabled)
    }

    fun updateFolderAppScale(scale: Float) {
        homescreenSettings = homescreenSettings.copy(folderAppScalingFactor = scale)
    }

    /** Puts the app display, folder layout and folder scaling back to their defaults. */
    fun resetHomeScreen() {
        // copy keeps the other fields, such as alignment and rotation, as they were.
        homescreenSettings = homescreenSettings.copy(
            homescreenAppTextEnabled = true,
            homescreenAppIconsEnabled = false,
            legacyHomescreenFolderAppLayoutEnabled = false,
            folderAppScalingFactor = 0.7f,
        )
    }

    fun onboardingAcknowledged() {
        // The pref is written first, so a view model created later also starts with showFirstView
        // false.
        prefs.pushDownHomescreenSettings = true
        _viewState.value = _viewState.value?.copy(
            showFirstView = false
        )
    }
}
