package app.backup

import app.R
import app.logging.Logger
import app.prefs.AppPreferences
import app.settings.DateFormatChoice
import app.settings.OnboardingStatus
import java.time.format.FormatStyle

class GetDateFormats(
    private val prefs: AppPreferences
) {
    /**
     * Built once per instance; the custom entry is kept out so its pattern is reread from prefs on
     * each call.
     */
    private val formatsLazy by lazy {
        listOf(
            DateFormatChoice.DefaultDateFormat(
                name = OnboardingStatus.Text(R.string.date_format_default)
            ),
            DateFormatChoice.StyleBasedDateFormat(
                style = FormatStyle.SHORT,
                name = OnboardingStatus.Text(R.string.date_format_short)
            ),
            DateFormatChoice.StyleBasedDateFormat(
                style = FormatStyle.MEDIUM,
                name = OnboardingStatus.Text(R.string.date_format_medium)
            ),
            DateFormatChoice.StyleBasedDateFormat(
                style = FormatStyle.LONG,
                name = OnboardingStatus.Text(R.string.date_format_long)
            ),
            DateFormatChoice.StyleBasedDateFormat(
                style = FormatStyle.FULL,
                name = OnboardingStatus.Text(R.string.date_format_full)
            ),
        )
    }

    private val formats get() = formatsLazy

    /**
     * Copies the shared list so it is never mutated; the custom format is always last, at index 5.
     */
    private fun buildFormats(): List<DateFormatChoice> {
        val formats = formats.toMutableList()
        formats.add(
            DateFormatChoice.CustomDateFormat(
                name = OnboardingStatus.Text(R.string.date_format_custom),
                pattern = prefs.getDateWidgetCustomDateFormat()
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
         * An out-of-range index is only logged, not rejected; selectedFormat clamps it instead.
         */
        init {
            if (selectedFormatIndex !in formats.indices) {
                Logger.error("Invalid selectedFormatIndex: $selectedFormatIndex, valid range is ${formats.indices}. Will be coerced to valid range.")
            }
        }

        /**
         * E.g. with six formats, index 9 selects the custom format at 5 and -1 selects the default
         * at 0.
         */
        val selectedFormat: DateFormatChoice
            get() = formats[selectedFormatIndex.coerceIn(formats.indices)]
    }

    fun getDateFormatInfo() = DateFormatInfo(
        formats = buildFormats(),
        hasSetCustomDateFormat = prefs.getDateWidgetHasSetCustomDateFormat(),
        selectedFormatIndex = prefs.getDateWidgetFormatSelectionIndex()
    )
}
