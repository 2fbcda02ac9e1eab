/*
 * Holds the state of the styles-and-themes settings screen as one nullable UiModel in a StateFlow
 * and exposes it to views with nulls filtered out. Construction starts a background load of preset
 * wallpapers into ThemeManager and then fills the state synchronously through refreshFonts. Each
 * setter persists through its interactor first, then mirrors the change into the state by copying
 * it. Because those copies use ?.copy, they do nothing while the state is still null.
 */
package com.zaldanor.launcher.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garberia.launcher.billing.BillingManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.interactors.GetFonts
import com.garberia.launcher.interactors.GetStylesThemesSettings
import com.garberia.launcher.interactors.SaveCustomFont
import com.garberia.launcher.interactors.SetFontSelection
import com.garberia.launcher.interactors.UpdateStylesThemesSettings
import com.garberia.launcher.values.Font
import com.garberia.launcher.values.Screen
import com.garberia.launcher.values.StylesThemesSettings
import com.zaldanor.launcher.managers.FirestoreManager
import app.remote.ThemeManager
import model.ThemePreset
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingsStylesThemesViewModel @Inject constructor(
    dispatchers: CoroutineContextProvider,
    private val getStylesThemesSettings: GetStylesThemesSettings,
    private val getFonts: GetFonts,
    private val firestoreManager: FirestoreManager,
    private val updateStylesThemesSettings: UpdateStylesThemesSettings,
    private val saveCustomFont: SaveCustomFont,
    private val setFontSelection: SetFontSelection,
    private val billingManager: BillingManager,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {

    /**
     * Null only until refreshFonts runs in init; getViewState hides this initial null from
     * collectors.
     */
    private val _viewState = MutableStateFlow<UiModel?>(null)

    /**
     * The non-null assertion depends on refreshFonts having filled the state, and throws
     * NullPointerException otherwise.
     */
    private val stylesThemesSettings: StylesThemesSettings
        get() = _viewState.value!!.stylesThemesSettings

    init {
        // Load the preset wallpapers in the background and hand them to the theme manager
        viewModelScope.launch(dispatchers.primaryProvider) {
            // Replaces the shared ThemeManager.presets and runs concurrently with refreshFonts
            // below, with no ordering between the two.
            ThemeManager.presets = firestoreManager.getPresetWallpapers().map {
                // Firestore keeps opacity as 0..255, the theme presets as a percentage.
                ThemePreset(it.name, it.imageUrl, it.backgroundColor, it.gradientColor1, it.gradientColor2,
                    it.gradientType, it.textColor, null, it.backgroundOpacity * 100 / 255)
            }
        }

        // Runs synchronously on the constructing thread, so the state is non-null before any
        // public method is called.
        refreshFonts()
    }

    fun customFontProUpgradeTapped(targetScreen: Screen) {
        analyticsLogger.log(
            AnalyticsEvents.PRO_UPGRADE_TAPPED,
            mapOf(
                "source" to "custom_font_dialog_option",
                "target_screen" to targetScreen.name,
            ),
        )
    }

    fun folderAnimationsProUpgradeTapped() {
        analyticsLogger.log(AnalyticsEvents.PRO_UPGRADE_TAPPED, mapOf("source" to "folder_animations"))
    }

    /**
     * Takes the first CustomFont in the current font list, and throws IllegalArgumentException if
     * the state is null or the list holds none.
     */
    val customFont: Font.CustomFont
        get() = _viewState.value?.fonts?.find { it is Font.CustomFont } as? Font.CustomFont
            ?: throw IllegalArgumentException("No custom font option found!")

    fun getViewState(): Flow<UiModel> = _viewState.asStateFlow().filterNotNull()

    fun refreshBillingStatus() {
        // Re-reads only the purchase status and keeps every other field of the current state.
        _viewState.value = _viewState.value?.copy(proEnabled = billingManager.hasPurchasedPro())
    }

    fun refreshFonts() {
        val fontState = getFonts.invoke()
        // Rebuilds the whole UiModel from the interactors, so every field reflects persisted
        // values rather than the previous in-memory state.
        _viewState.value = UiModel(
            stylesThemesSettings = getStylesThemesSettings.invoke(),
            fonts = fontState.fonts,
            selectedFont = fontState.selectedHomeScreenFont,
            selectedNotificationsFont = fontState.selectedNotificationsFont,
            selectedAppListFont = fontState.selectedAppsListFont,
            hasSetCustomFont = fontState.hasSetCustomFont,
            proEnabled = billingManager.hasPurchasedPro(),
        )
    }

    suspend fun setCustomFont(uri: Uri): Boolean {
        // Suspends while the font is saved; only a successful save reloads the font list, so the
        // new custom font appears there.
        val isSuccess = saveCustomFont.invoke(uri)
        if (isSuccess) {
            refreshFonts()
        } else {
            Timber.w("Unable to save custom font!")
        }
        return isSuccess
    }

    fun setSelectedFont(
        screen: Screen,
        font: Font,
    ) {
        Timber.d("Selected $font for ${screen.name}")
        setFontSelection.invoke(screen, font)

        // This when has no else branch, so it must cover every Screen value; each screen updates
        // only its own selection field.
        _viewState.value = when (screen) {
            Screen.HOME -> _viewState.value?.copy(selectedFont = font)
            Screen.NOTIFICATIONS -> _viewState.value?.copy(selectedNotificationsFont = font)
            Screen.APPS -> _viewState.value?.copy(selectedAppListFont = font)
        }
    }

    fun setShortcutIconEnabled(isEnabled: Boolean) {
        // This positional copy sets the first constructor parameter of StylesThemesSettings and
        // keeps the rest unchanged.
        setStylesThemesSettings(stylesThemesSettings.copy(isEnabled))
    }

    private fun setStylesThemesSettings(stylesThemesSettings: StylesThemesSettings) {
        // Persists first, then updates the in-memory state so collectors see the same settings
        // that were saved.
        updateStylesThemesSettings.invoke(stylesThemesSettings)
        _viewState.value = _viewState.value?.copy(stylesThemesSettings = stylesThemesSettings)
    }

    /**
     * One immutable snapshot for the screen, with a separate selected font for each of the three
     * screens.
     */
    data class UiModel(
        val stylesThemesSettings: StylesThemesSettings,
        val fonts: List<Font>,
        val selectedFont: Font,
        val selectedNotificationsFont: Font,
        val selectedAppListFont: Font,
        val hasSetCustomFont: Boolean,
        val proEnabled: Boolean,
    )
}
