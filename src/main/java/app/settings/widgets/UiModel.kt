/*
 * Immutable snapshot of the widget settings screen, published as a whole through the view model's
 * state flow.
 */
package app.settings.widgets

import app.settings.DateFormatChoice
import com.garberia.launcher.values.HomeScreenSettings

data class UiModel(
   val homeScreenSettings: HomeScreenSettings,
   val showFirstView: Boolean,
   val canUseLocation: Boolean,
   val dateFormats: List<DateFormatChoice>,
   val selectedDateFormat: DateFormatChoice,
   val hasSetCustomDateFormat: Boolean,
   val proEnabled: Boolean
)
