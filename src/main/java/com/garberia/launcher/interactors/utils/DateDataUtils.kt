/*
 * Captures the current system-zone time together with the user's preferred locale as a DateData.
 */
package com.garberia.launcher.interactors.utils

import androidx.core.os.LocaleListCompat
import com.garberia.launcher.values.DateData
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

object DateDataUtils {

    fun getLatestDisplayDate(): DateData {
        // The locale falls back from the first preferred-locale entry to the JVM default, then to
        // Locale.US.
        return DateData(
            ZonedDateTime.now(ZoneId.systemDefault()),
            LocaleListCompat.getDefault().get(0) ?: runCatching { Locale.getDefault() }.getOrNull() ?: Locale.US
        )
    }
}
