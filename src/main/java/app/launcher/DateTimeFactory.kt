/*
 * Captures the current time in the system zone together with a locale, as DateData, for date
 * display.
 */
package app.launcher

import androidx.core.os.LocaleListCompat
import app.settings.DateData
import app.settings.DateFormatChoice
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

object DateTimeFactory {

    fun createDateTime(selectedDateFormat: DateFormatChoice? = null): DateData {
        val now = ZonedDateTime.now(ZoneId.systemDefault())
        // Uses the first locale in the default list. If that is missing, or Locale.getDefault
        // fails, it falls back to Locale.US, so a locale is always supplied.
        val locale = LocaleListCompat.getDefault()[0]
            ?: runCatching { Locale.getDefault() }.getOrNull()
            ?: Locale.US
        return DateData(now, locale, selectedDateFormat)
    }
}
