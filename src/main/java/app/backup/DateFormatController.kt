/*
 * Stores a date widget format choice as the choice's index in the current format list. A custom
 * format also stores its pattern and sets a flag marking it as set.
 */
package app.backup

import app.prefs.AppPreferences
import app.settings.DateFormatChoice

class DateFormatController(
    private val getDateFormats: GetDateFormats,
    private val prefs: AppPreferences,
) {
    fun setDateFormat(formatOption: DateFormatChoice) {
        val formats = getDateFormats.getDateFormatInfo()
        if (formatOption is DateFormatChoice.CustomDateFormat) {
            // A custom format stores its pattern; the selection index points at the custom entry in the list.
            prefs.dateWidgetHasSetCustomDateFormat = true
            prefs.dateWidgetCustomDateFormat = formatOption.datePattern
            // If the list has no custom entry, the stored index is -1.
            val customDateIndex = formats.formats.indexOfFirst { it is DateFormatChoice.CustomDateFormat }
            prefs.dateWidgetFormatSelectionIndex = customDateIndex
        } else {
            // The earlier custom pattern is left in place and only the flag and index change;
            // indexOf gives -1 for a choice that is not in the list.
            prefs.dateWidgetHasSetCustomDateFormat = false
            val index = formats.formats.indexOf(formatOption)
            prefs.dateWidgetFormatSelectionIndex = index
        }
    }
}
