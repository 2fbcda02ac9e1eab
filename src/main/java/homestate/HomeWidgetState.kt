/*
 * Holds one immutable snapshot of everything the home widget draws: the settings, the date text,
 * both the 12-hour and 24-hour time patterns with the instant to format, the alignment, the
 * visibility flags, the battery, the font, and the unlock and weather sub-models. A derived flag
 * reports whether any section would appear.
 */
package homestate

import com.garberia.launcher.values.Alignment as HorizontalAlignment
import com.garberia.launcher.values.BatteryData
import com.garberia.launcher.values.Font as FontSource
import com.garberia.launcher.values.HomeScreenSettings
import com.garberia.launcher.widget.ui.ScreenUnlockWidgetModel
import com.garberia.launcher.widget.ui.WeatherWidgetModel

data class HomeWidgetState(
    val homeScreenSettings: HomeScreenSettings,
    val date: String,
    val timeFormat12Hour: String,
    val timeFormat24Hour: String,
    val timeRenderEpochMillis: Long,
    val horizontalAlignment: HorizontalAlignment,
    val showTime: Boolean,
    val showDate: Boolean,
    val showBattery: Boolean,
    val batteryData: BatteryData,
    val font: FontSource,
    val screenUnlockWidgetModel: ScreenUnlockWidgetModel,
    val weatherWidgetModel: WeatherWidgetModel
) {
    /**
     * True when at least one section would show. For example, with time, date and battery hidden
     * and unlocks off, it is still true if the weather model is anything other than Empty.
     */
    val hasVisibleContent: Boolean
        get() = showTime || showDate || showBattery ||
                screenUnlockWidgetModel.showScreenUnlocks ||
                weatherWidgetModel !is WeatherWidgetModel.Empty

    /**
     * Overrides the data-class default so that the text begins with State rather than the class
     * name. All thirteen constructor fields still appear in declaration order.
     */
    override fun toString(): String =
        "State(homeScreenSettings=$homeScreenSettings, date=$date, timeFormat12Hour=$timeFormat12Hour, " +
                "timeFormat24Hour=$timeFormat24Hour, timeRenderEpochMillis=$timeRenderEpochMillis, " +
                "horizontalAlignment=$horizontalAlignment, showTime=$showTime, showDate=$showDate, " +
                "showBattery=$showBattery, batteryData=$batteryData, font=$font, " +
                "screenUnlockWidgetModel=$screenUnlockWidgetModel, weatherWidgetModel=$weatherWidgetModel)"
}
