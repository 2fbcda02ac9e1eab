/*
 * Formats dates using the user's selected date format. The DateTimeFormatter is rebuilt from
 * getDateFormats on every call, so a changed preference applies on the next format. Custom
 * patterns fall back to "EEE, MMM d" when null or empty, the same pattern the default choice uses.
 * Style-based choices use localized date formatting.
 */
package app.backup

import app.settings.DateData
import app.settings.DateFormatChoice
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class DateFormatter(private val getDateFormats: GetDateFormats) {
    private fun createFormatter(): DateTimeFormatter =
        when (val dateFormatChoice = getDateFormats.getDateFormatInfo().selectedFormat) {
            is DateFormatChoice.CustomDateFormat -> {
                val datePattern = dateFormatChoice.datePattern
                if (datePattern.isNullOrEmpty()) {
                    DateTimeFormatter.ofPattern("EEE, MMM d")
                } else {
                    // An invalid custom pattern makes ofPattern throw IllegalArgumentException,
                    // which reaches the caller of formatNow or formatDate.
                    DateTimeFormatter.ofPattern(datePattern)
                }
            }

            is DateFormatChoice.DefaultDateFormat -> DateTimeFormatter.ofPattern("EEE, MMM d")
            is DateFormatChoice.StyleBasedDateFormat -> DateTimeFormatter.ofLocalizedDate(
                dateFormatChoice.style
            )
        }

    fun formatNow(): String {
        val formatter = createFormatter()
        // Uses the system default zone and the formatter's default locale; only formatDate applies
        // a caller-supplied locale.
        return ZonedDateTime.now().format(formatter)
    }

    /**
     * @return a date string based on user preference of date format.
     */
    fun formatDate(dateData: DateData): String {
        // withLocale changes the language of names such as weekday and month, while the zone comes
        // from the given zonedDateTime.
        val formatter = createFormatter().withLocale(dateData.locale)
        return dateData.zonedDateTime.format(formatter)
    }
}
