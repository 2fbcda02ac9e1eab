/*
 * Offers the date-widget format choices: a default, four FormatStyle-based formats and a custom
 * pattern taken from preferences, along with the stored selection. The fixed five are built once.
 * The custom entry is rebuilt on every getDateFormatInfo call, so it reflects the current stored
 * pattern.
 */
package app.backup

import app.R
import app.logging.Logger
import app.prefs.AppPreferences
import app.settings.DateFormatChoice
import com.garberia.launcher.values.TextValue
import java.time.format.FormatStyle

class GetDateFormats(
    private val prefs: AppPreferences
) {
    private val formatsLazy by lazy {
        listOf(
            DateFormatChoice.DefaultDateFormat(
                name = TextValue.Resource(R.string.date_format_default),
                style = null
            ),
            DateFormatChoice.StyleBasedDateFormat(
                style = FormatStyle.SHORT,
                name = TextValue.Resource(R.string.date_format_short)
            ),
            DateFormatChoice.StyleBasedDateFormat(
                style = FormatStyle.MEDIUM,
                name = TextValue.Resource(R.string.date_format_medium)
            ),
            DateFormatChoice.StyleBasedDateFormat(
                style = FormatStyle.LONG,
                name = TextValue.Resource(R.string.date_format_long)
            ),
            DateFormatChoice.StyleBasedDateFormat(
                style = FormatStyle.FULL,
                name = TextValue.Resource(R.string.date_format_full)
            ),
        )
    }

    private val formats get() = formatsLazy

    /**
     * Copies the cached list before appending, so the shared list is never modified and repeated
     * calls never pile up custom entries. The custom choice always lands at index 5.
     */
    private fun buildFormats(): List<DateFormatChoice> {
        val formats = formats.toMutableList()
        formats.add(
            DateFormatChoice.CustomDateFormat(
                name = TextValue.Resource(R.string.date_format_custom),
                datePattern = prefs.dateWidgetCustomDateFormat,
                style = null
            )
        )
        return formats
    }

    data class DateFormatInfo(
        val formats: List<DateFormatChoice>,
        val hasSetCustomDateFormat: Boolean,
        val selectedFormatIndex: Int
    ) {
        /**
         * An out-of-range index is only logged here and does not fail construction. selectedFormat
         * then clamps it, so 9 becomes 5 (custom) and -1 becomes 0 (default).
         */
        init {
            if (selectedFormatIndex !in formats.indices) {
                Logger.error("Invalid selectedFormatIndex: $selectedFormatIndex, valid range is ${formats.indices}. Will be coerced to valid range.")
            }
        }

        val selectedFormat: DateFormatChoice
            get() = formats[selectedFormatIndex.coerceIn(formats.indices)]
    }

    fun getDateFormatInfo() = DateFormatInfo(
        formats = buildFormats(),
        hasSetCustomDateFormat = prefs.dateWidgetHasSetCustomDateFormat,
        selectedFormatIndex = prefs.dateWidgetFormatSelectionIndex
    )
}
