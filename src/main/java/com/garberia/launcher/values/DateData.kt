/*
 * Pairs a zoned date-time with a locale in one value.
 */
package com.garberia.launcher.values

import java.time.ZonedDateTime
import java.util.Locale

data class DateData(
    val zonedDateTime: ZonedDateTime,
    val locale: Locale
)
