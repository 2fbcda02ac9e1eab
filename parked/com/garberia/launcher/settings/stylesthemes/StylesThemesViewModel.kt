/*
 * Holds the styles-and-themes screen state in one StateFlow of UiModel, seeded at construction
 * from the settings getter, the font manager's snapshot and billingManager.connect(). Each action
 * writes to its settings, font selection or import collaborator first, then copies the new values
 * into the state. Dialogs run off a single dialogEvent field that actions set and clearDialog
 * resets. hasProUnlocked is read once at construction; purchasesReadyFlow re-queries connect() on
 * each upstream signal but hands the result to its collector instead of writing the state.
 */
package com.garberia.launcher.settings.stylesthemes

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backup.FontImporter
import app.backup.FontManager
import app.backup.FontSelectionController
import backup.GetStylesThemesSettings
import backup.UpdateStylesThemesSettings
import app.purchase.PurchaseManager
import app.purchase.PurchaseService
import settings.FontSlot
import app.settings.FontSource
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StylesThemesViewModel(
    private val getStylesThemesSettings: GetStylesThemesSettings,
    private val updateStylesThemesSettings: UpdateStylesThemesSettings,
    private val getFonts: FontManager,
    private val setFontSelection: FontSelectionController,
    private val saveCustomFont: FontImporter,
    private val analyticsLogger: AnalyticsLogger,
    private val purchasesApi: PurchaseService,
    private val billingManager: PurchaseManager,
) : ViewModel() {

    data class UiModel(
        val shortcutIconsEnabled: Boolean,
        val folderAnimationsEnabled: Boolean,
        val fonts: List<FontSource>,
        val hasCustomFont: Boolean,
        val homeFont: FontSource,
        val appListFont: FontSource,
        val notificationsFont: FontSource,
        val hasProUnlocked: Boolean,
        val dialogEvent: DialogEvent,
    )

    /**
     * Each field comes from its own getter call, currentFonts() five times and the settings getter
     * twice, so unlike refreshFonts the font fields are not taken from one shared snapshot.
     */
    private val _uiState: MutableStateFlow<UiModel> =
        MutableStateFlow(
            UiModel(
                shortcutIconsEnabled = getStylesThemesSettings().shortcutIconsEnabled,
                folderAnimationsEnabled = getStylesThemesSettings().folderAnimationsEnabled,
                fonts = getFonts.currentFonts().fonts,
                hasCustomFont = getFonts.currentFonts().hasCustomFont,
                homeFont = getFonts.currentFonts().homeFont,
                appListFont = getFonts.currentFonts().appListFont,
                notificationsFont = getFonts.currentFonts().notificationsFont,
                hasProUnlocked = billingManager.connect(),
                dialogEvent = DialogEvent.Empty,
            ),
        )

    val uiStateFlow: StateFlow<UiModel> = _uiState.asStateFlow()

    /**
     * One snapshot feeds all five font fields so they agree with each other; the toggles,
     * hasProUnlocked and dialogEvent are carried over unchanged.
     */
    private fun refreshFonts() {
        val snapshot = getFonts.currentFonts()
        _uiState.value = _uiState.value.copy(
            fonts = snapshot.fonts,
            hasCustomFont = snapshot.hasCustomFont,
            homeFont = snapshot.homeFont,
            appListFont = snapshot.appListFont,
            notificationsFont = snapshot.notificationsFont,
        )
    }

    fun clearDialog() {
        _uiState.value = _uiState.value.copy(dialogEvent = DialogEvent.Empty)
    }

    /**
     * The Boolean from customerInfoFlow only triggers a re-check and is logged, never forwarded:
     * if upstream emits false, the collector still receives whatever connect() returns at that
     * moment.
     */
    fun purchasesReadyFlow(): Flow<Boolean> = PurchasesReadyFlow(purchasesApi.customerInfoFlow)

    // Maps each readiness signal of the purchases API to the current pro-unlock state.
    private inner class PurchasesReadyFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(PurchasesReadyCollector(collector))
        }

        // Called once per upstream value; the upstream collect suspends until the downstream emit
        // returns.
        private inner class PurchasesReadyCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                Logger.log("Purchases API ready: $value")
                collector.emit(billingManager.connect())
            }
        }
    }

    /**
     * Runs on viewModelScope, so it is cancelled when the ViewModel is cleared; a false result
     * leaves the state untouched and shows no dialog.
     */
    fun importCustomFont(uri: Uri) = viewModelScope.launch {
        val imported = saveCustomFont.importFont(uri)
        if (imported) {
            refreshFonts()
        }
    }

    fun setFolderAnimationsEnabled(enabled: Boolean) {
        val state = _uiState.value
        // Without pro nothing is persisted and the toggle value stays as it was; the only effects
        // are the analytics event and the ProFeatureLocked dialog.
        if (!state.hasProUnlocked) {
            showProUpgrade()
            return
        }
        // Settings are re-read here so the copy keeps the current stored shortcutIconsEnabled
        // rather than a value cached in the UI state.
        val settings = getStylesThemesSettings()
        updateStylesThemesSettings.update(settings.copy(folderAnimationsEnabled = enabled))
        _uiState.value = state.copy(folderAnimationsEnabled = enabled)
    }

    fun setFont(target: FontTarget, font: FontSource) {
        // Maps the screen's target to the stored slot; note APP_LIST maps to FontSlot.APPS.
        val slot = when (target) {
            FontTarget.HOME -> FontSlot.HOME
            FontTarget.APP_LIST -> FontSlot.APPS
            FontTarget.NOTIFICATIONS -> FontSlot.NOTIFICATIONS
        }
        setFontSelection.select(slot, font)
        val current = _uiState.value
        _uiState.value = when (target) {
            FontTarget.HOME -> current.copy(homeFont = font)
            FontTarget.APP_LIST -> current.copy(appListFont = font)
            FontTarget.NOTIFICATIONS -> current.copy(notificationsFont = font)
        }.copy(dialogEvent = DialogEvent.Empty)
    }

    fun openFontPicker(target: FontTarget) {
        _uiState.value = _uiState.value.copy(dialogEvent = DialogEvent.FontPicker(target))
    }

    fun showFontsInfo() {
        _uiState.value = _uiState.value.copy(dialogEvent = DialogEvent.FontsInfo)
    }

    /**
     * Logs the analytics event on every call, including repeat taps and the gated toggle path.
     */
    fun showProUpgrade() {
        analyticsLogger.logEvent(
            AnalyticsEvent.PRO_UPGRADE_TAPPED,
            mapOf("source" to "styles_themes"),
        )
        _uiState.value = _uiState.value.copy(dialogEvent = DialogEvent.ProFeatureLocked)
    }

    /**
     * Unlike folder animations this toggle is not gated on hasProUnlocked.
     */
    fun setShortcutIconsEnabled(enabled: Boolean) {
        val settings = getStylesThemesSettings()
        updateStylesThemesSettings.update(settings.copy(shortcutIconsEnabled = enabled))
        _uiState.value = _uiState.value.copy(shortcutIconsEnabled = enabled)
    }

    enum class FontTarget {
        HOME,
        APP_LIST,
        NOTIFICATIONS,
    }

    /**
     * Only one dialog can be pending: setting any event replaces the previous one, and Empty means
     * none is shown.
     */
    sealed interface DialogEvent {
        data class FontPicker(val target: FontTarget) : DialogEvent

        data object FontsInfo : DialogEvent

        data object ProFeatureLocked : DialogEvent

        data object Empty : DialogEvent
    }
}
