/*
 * Formats a Date using a new SimpleDateFormat per call for the given pattern and locale.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatDate(format: String, locale: Locale = Locale.getDefault()): String {
    return SimpleDateFormat(format, locale).format(this)
}
