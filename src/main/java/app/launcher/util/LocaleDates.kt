/*
 * Formats a ZonedDateTime as text in the app's own locale, which can differ from the system
 * locale.
 */
package app.launcher.util

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

fun ZonedDateTime.formatDate(
    context: Context,
    pattern: String? = null,
    style: FormatStyle? = null,
): String {
    val curLocale = getAppLocale(context)
    // An explicit pattern takes priority over a style, and with neither the medium localized date
    // style is used.
    val formatter = when {
        pattern != null -> DateTimeFormatter.ofPattern(pattern).withLocale(curLocale)
        style != null -> DateTimeFormatter.ofLocalizedDate(style).withLocale(curLocale)
        else -> DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(curLocale)
    }
    return format(formatter)
}

private fun getAppLocale(context: Context): Locale {
    // API 33 and up read the per-app locales from LocaleManager, while older versions use
    // AppCompatDelegate. An empty list falls back to the first locale of the resource
    // configuration.
    return if (Build.VERSION.SDK_INT >= 33) {
        context.getSystemService(LocaleManager::class.java)
            ?.applicationLocales
            ?.takeUnless { it.isEmpty }
            ?.get(0)
            ?: context.resources.configuration.locales[0]
    } else {
        AppCompatDelegate.getApplicationLocales().takeUnless { it.isEmpty }?.get(0)
            ?: context.resources.configuration.locales[0]
    }
}
