/*
 * Keeps the widget settings screen state in one MutableStateFlow of UiModel. The init block builds
 * that state once from the date format info, the stored home screen settings, the legacy
 * first-view flag, the SDK level and the result of billingManager.connect(). Every widget edit
 * reads the latest settings through currentSettings(), builds a changed copy and passes it to
 * updateSettings. That method hands the copy to updateHomeScreenSettings and then publishes it, so
 * the flow always holds the last settings written. Visibility setters change isVisible, while
 * setWidgetEnabled and app selection results change isOverrideEnabled and overrideAppId; date
 * format and onboarding calls touch only their own UiModel fields.
 */
package app.settings.widgets

import android.os.Build
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.backup.AppLabelProvider
import app.backup.ClearStoredWeather
import app.backup.DateFormatController
import app.backup.DateFormatter
import app.backup.GetDateFormats
import com.garberia.launcher.interactors.GetHomeScreenSettings
import app.backup.GetWidgetsSettingsLegacyPrefs
import com.garberia.launcher.interactors.UpdateHomeScreenSettings
import app.backup.UpdateWidgetsSettingsLegacyPrefs
import app.purchase.PurchaseManager
import app.selection.OpCode
import app.selection.SelectionResponse
import app.selection.SelectionResult
import com.garberia.launcher.values.BatteryWidgetSettings
import app.settings.DateFormatChoice
import com.garberia.launcher.values.DateWidgetSettings
import com.garberia.launcher.values.HomeScreenSettings
import com.garberia.launcher.values.Location as Location2
import com.garberia.launcher.values.ScreenUnlocksWidgetSettings
import com.garberia.launcher.values.TemperatureUnits
import com.garberia.launcher.values.TimeWidgetSettings
import com.garberia.launcher.values.WeatherWidgetSettings
import com.garberia.launcher.values.WidgetSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Only the constructor reads getWidgetsSettingsLegacyPrefs and billingManager, so neither is kept
 * as a field.
 */
class WidgetSettingsViewModel(
   private val getHomeScreenSettings: GetHomeScreenSettings,
   private val updateHomeScreenSettings: UpdateHomeScreenSettings,
   private val clearStoredWeather: ClearStoredWeather,
   private val appLabelProvider: AppLabelProvider,
   private val getDateFormats: GetDateFormats,
   getWidgetsSettingsLegacyPrefs: GetWidgetsSettingsLegacyPrefs,
   private val updateWidgetsSettingsLegacyPrefs: UpdateWidgetsSettingsLegacyPrefs,
   private val analyticsLogger: AnalyticsLogger,
   private val setDateSelection: DateFormatController,
   billingManager: PurchaseManager,
   private val dateFormatter: DateFormatter
) : ViewModel() {

   /**
    * The single source of the screen state; every mutation replaces the whole UiModel with a copy.
    */
   private val uiState: MutableStateFlow<UiModel>
   /**
    * Starts as the weather widget's stored location and is reassigned only after setLocation has
    * written a different one.
    */
   private var location: Location2

   init {
      val dateFormatOptions = getDateFormats.getDateFormatInfo()
      val homeSettings = getHomeScreenSettings()
      val showFirstView = getWidgetsSettingsLegacyPrefs.getFirstViewState().isShown
      // Checked once here, so the flag stays fixed for the life of the view model.
      val canUseLocation = Build.VERSION.SDK_INT >= 26

      uiState = MutableStateFlow(
         UiModel(
            homeScreenSettings = homeSettings,
            showFirstView = showFirstView,
            canUseLocation = canUseLocation,
            dateFormats = dateFormatOptions.formats,
            selectedDateFormat = dateFormatOptions.selectedFormat,
            hasSetCustomDateFormat = dateFormatOptions.hasSetCustomDateFormat,
            proEnabled = billingManager.connect(),
         )
      )

      location = homeSettings.weatherWidgetSettings.location
   }

   /**
    * A null name from the provider becomes an empty string, so callers always get a String.
    */
   fun getAppLabel(appId: Int): String = appLabelProvider.getNameForId(appId).orEmpty()

   private fun currentSettings() = uiState.value.homeScreenSettings

   /**
    * Settings are handed on before the state changes, so observers see a value that has already
    * gone to updateHomeScreenSettings.
    */
   private fun updateSettings(newSettings: HomeScreenSettings) {
      updateHomeScreenSettings(newSettings)
      uiState.value = uiState.value.copy(homeScreenSettings = newSettings)
   }

   fun setClockEnabled(enabled: Boolean) {
      val newSettings = currentSettings().let { settings ->
         settings.copy(
            timeWidgetSettings = settings.timeWidgetSettings.copy(
               isVisible = enabled,
            )
         )
      }
      updateSettings(newSettings)
   }

   fun setDateEnabled(enabled: Boolean) {
      val newSettings = currentSettings().let { settings ->
         settings.copy(
            dateWidgetSettings = settings.dateWidgetSettings.copy(
               isVisible = enabled,
            )
         )
      }
      updateSettings(newSettings)
   }

   /**
    * Replaces the one widget slot that matches the runtime type of widgetSettings and leaves the
    * other slots unchanged. The when has no else branch, so a new WidgetSettings subtype needs a
    * branch here and in setWidgetEnabled.
    */
   private fun withWidgetSettings(
      settings: HomeScreenSettings,
      widgetSettings: WidgetSettings
   ): HomeScreenSettings =
      when (widgetSettings) {
         is TimeWidgetSettings ->
            settings.copy(timeWidgetSettings = widgetSettings)
         is DateWidgetSettings -> settings.copy(dateWidgetSettings = widgetSettings)
         is BatteryWidgetSettings -> settings.copy(batteryWidgetSettings = widgetSettings)
         is ScreenUnlocksWidgetSettings -> settings.copy(screenUnlocksWidgetSettings = widgetSettings)
         is WeatherWidgetSettings -> settings.copy(weatherWidgetSettings = widgetSettings)
      }

   /**
    * Changes only isOverrideEnabled and keeps any overrideAppId already stored, so turning an
    * override back on reuses the previous app.
    */
   fun setWidgetEnabled(widgetSettings: WidgetSettings, enabled: Boolean) {
      val newWidgetSettings = when (widgetSettings) {
         is BatteryWidgetSettings -> widgetSettings.copy(isOverrideEnabled = enabled)
         is DateWidgetSettings -> widgetSettings.copy(isOverrideEnabled = enabled)
         is ScreenUnlocksWidgetSettings -> widgetSettings.copy(isOverrideEnabled = enabled)
         is TimeWidgetSettings -> widgetSettings.copy(isOverrideEnabled = enabled)
         is WeatherWidgetSettings -> widgetSettings.copy(isOverrideEnabled = enabled)
      }
      val newSettings = withWidgetSettings(currentSettings(), newWidgetSettings)
      updateSettings(newSettings)
   }

   internal fun onAppSelected(appSelection: SelectionResponse) {
      when (appSelection) {
         is SelectionResult -> {
            // An empty selection gives null here, and the apply* call then clears the override and
            // turns it off.
            val selectedAppId: Int? = appSelection.value.firstOrNull()
            when (appSelection.opCode) {
               OpCode.WIDGET_CLOCK -> applyClockOperation(selectedAppId)
               OpCode.WIDGET_DATE -> applyDateOperation(selectedAppId)
               OpCode.WIDGET_BATTERY -> applyBatteryOperation(selectedAppId)
               OpCode.WIDGET_SCREEN_UNLOCKS -> applyScreenUnlocksOperation(selectedAppId)
               OpCode.WIDGET_WEATHER -> applyWeatherOperation(selectedAppId)
               else -> Timber.w("Did not find a widget operation")
            }
         }
         is SelectionResponse.Cancelled -> {
            // Null for OpCode.NONE and OpCode.GESTURE, which then skips both steps below.
            val cancelledWidgetSettings = getWidgetSettings(appSelection.opCode)
            // Cancelling turns the override off only when no app was ever chosen. For example, an
            // overrideAppId of 5 survives a cancel, while null gets isOverrideEnabled set to
            // false.
            if (cancelledWidgetSettings?.overrideAppId == null) {
               cancelledWidgetSettings?.let { setWidgetEnabled(it, false) }
            }
         }
      }
   }

   /**
    * Maps each operation code to the current settings of its widget, for use by the cancel path.
    */
   private fun getWidgetSettings(opCode: OpCode) = when (opCode) {
      OpCode.WIDGET_CLOCK -> currentSettings().timeWidgetSettings
      OpCode.WIDGET_DATE -> currentSettings().dateWidgetSettings
      OpCode.WIDGET_BATTERY -> currentSettings().batteryWidgetSettings
      OpCode.WIDGET_SCREEN_UNLOCKS -> currentSettings().screenUnlocksWidgetSettings
      OpCode.WIDGET_WEATHER -> currentSettings().weatherWidgetSettings
      OpCode.NONE, OpCode.GESTURE -> null
   }

   /**
    * Both the flag and the id come from appId. An id of 7 gives isOverrideEnabled true and
    * overrideAppId 7, and null gives false and null. The two currentSettings() calls read the same
    * state, because nothing is written between them.
    */
   private fun applyClockOperation(appId: Int?) {
      updateSettings(
         currentSettings().copy(
            timeWidgetSettings = currentSettings().timeWidgetSettings.copy(
               isOverrideEnabled = appId != null,
               overrideAppId = appId
            )
         )
      )
   }

   /**
    * Works the same way as applyClockOperation, but on the weather widget slot.
    */
   private fun applyWeatherOperation(appbId: Int?) {
      updateSettings(
         currentSettings().copy(
            weatherWidgetSettings = currentSettings().weatherWidgetSettings.copy(
               isOverrideEnabled = appbId != null,
               overrideAppId = appbId,
            )
         )
      )
   }

   /**
    * Works the same way as applyClockOperation, but on the screen unlocks widget slot.
    */
   private fun applyScreenUnlocksOperation(appId: Int?) {
      updateSettings(
         currentSettings().copy(
            screenUnlocksWidgetSettings = currentSettings().screenUnlocksWidgetSettings.copy(
               isOverrideEnabled = appId != null,
               overrideAppId = appId,
            )
         )
      )
   }

   /**
    * Works the same way as applyClockOperation, but on the battery widget slot.
    */
   private fun applyBatteryOperation(appId: Int?) {
      updateSettings(
         currentSettings().copy(
            batteryWidgetSettings = currentSettings().batteryWidgetSettings.copy(
               isOverrideEnabled = appId != null,
               overrideAppId = appId,
            )
         )
      )
   }

   /**
    * Works the same way as applyClockOperation, but on the date widget slot.
    */
   private fun applyDateOperation(appId: Int?) {
      updateSettings(
         currentSettings().copy(
            dateWidgetSettings = currentSettings().dateWidgetSettings.copy(
               isOverrideEnabled = appId != null,
               overrideAppId = appId,
            )
         )
      )
   }

   /**
    * Changes only visibility and leaves the weather widget's override, location and units as they
    * are.
    */
   fun setWeatherEnabled(enabled: Boolean) {
      val newSettings = currentSettings().let { settings ->
         settings.copy(
            weatherWidgetSettings = settings.weatherWidgetSettings.copy(
               isVisible = enabled,
            )
         )
      }
      updateSettings(newSettings)
   }

   fun setBatteryEnabled(enabled: Boolean) {
      val newSettings = currentSettings().let { settings ->
         settings.copy(
            batteryWidgetSettings = settings.batteryWidgetSettings.copy(
               isVisible = enabled,
            )
         )
      }
      updateSettings(newSettings)
   }

   fun setScreenUnlocksEnabled(enabled: Boolean) {
      val newSettings = currentSettings().let { settings ->
         settings.copy(
            screenUnlocksWidgetSettings = settings.screenUnlocksWidgetSettings.copy(
               isVisible = enabled,
            )
         )
      }
      updateSettings(newSettings)
   }

   fun setLocation(location: Location2) {
      // An unchanged location returns early, so the stored weather cache is kept and nothing is
      // written.
      if (location == currentSettings().weatherWidgetSettings.location) return
      val newSettings = currentSettings().let { settings ->
         settings.copy(
            weatherWidgetSettings = settings.weatherWidgetSettings.copy(
               location = location,
            )
         )
      }
      updateSettings(newSettings)
      // The cache is cleared only after the new location is stored, and only when the location
      // actually changed.
      clearStoredWeather.clearCache()
      this.location = location
   }

   /**
    * Only the units change here. Unlike setLocation, this does not clear the stored weather.
    */
   fun setTemperatureUnits(temperatureUnits: TemperatureUnits) {
      val newSettings = currentSettings().let { settings ->
         settings.copy(
            weatherWidgetSettings = settings.weatherWidgetSettings.copy(
               temperatureUnits = temperatureUnits,
            )
         )
      }
      updateSettings(newSettings)
   }

   /**
    * Formats the current moment through dateFormatter on each call, without using the state flow.
    */
   fun getFormattedDate(): String = dateFormatter.formatNow()

   /**
    * Exposes the flow read-only, so only this view model can change the state.
    */
   fun getUiState(): StateFlow<UiModel> = uiState.asStateFlow()

   fun onOnboardingAcknowledged() {
      // The seen flag goes to the legacy prefs first, so a later view model starts with
      // showFirstView false.
      updateWidgetsSettingsLegacyPrefs.markFirstViewSeen()
      // Once the first view is marked seen, it stays hidden for the rest of this state.
      uiState.value = uiState.value.copy(showFirstView = false)
   }

   fun setDateFormat(formatOption: DateFormatChoice) {
      // The choice goes to the controller before the state changes, so the list read below already
      // reflects it.
      setDateSelection.setDateFormat(formatOption)
      when (formatOption) {
         is DateFormatChoice.CustomDateFormat -> {
            // For a custom format the list and the custom flag are read again from getDateFormats.
            // Only the new selection comes from the argument.
            val getDateFormatResult = getDateFormats.getDateFormatInfo()
            uiState.value = uiState.value.copy(
               dateFormats = getDateFormatResult.formats,
               selectedDateFormat = formatOption,
               hasSetCustomDateFormat = getDateFormatResult.hasSetCustomDateFormat
            )
         }
         else -> {
            // For any other choice only the selection changes, and the existing format list and
            // custom flag stay as they are.
            uiState.value = uiState.value.copy(selectedDateFormat = formatOption)
         }
      }
   }

   fun onProUpgradeTapped() {
      // Logs only the tap. The source parameter is the fixed value "custom_date_dialog_option", so
      // every call reports the same origin.
      analyticsLogger.log(
         event = AnalyticsEvent.PRO_UPGRADE_TAPPED,
         params = mapOf("source" to "custom_date_dialog_option")
      )
   }
}
