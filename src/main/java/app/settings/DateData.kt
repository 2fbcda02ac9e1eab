/*
 * Groups a zoned time, a locale and a possibly null date format choice.
 */
package app.settings

import java.time.ZonedDateTime
import java.util.Locale

data class DateData(
    val zonedDateTime: ZonedDateTime,
    val locale: Locale,
    val selectedDateFormat: DateFormatChoice?,
)
