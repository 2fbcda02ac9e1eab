/*
 * Reads the stored theme text and turns it into font settings for a backup, or null when it does
 * not describe one.
 */
package app.backup

import app.backup2.BackupConfig
import app.prefs.AppPreferences
import app.storage.readText

internal fun AppPreferences.readFontSettings(): BackupConfig.FontSettings? {
    val currentFont = readText() ?: return null
    // A key that fails to parse gives null instead of an error.
    val parsedFont = runCatching { getThemesByKey(currentFont) }.getOrNull() ?: return null
    // Only parsed sizes 3 and 6 give settings, reading style and weight from positions 1 and 2.
    // Size 6 also reads ligature, spacing and text scale from positions 3 to 5, and sizes 5, 8 and
    // any other give null.
    return when (parsedFont.size()) {
        5, 8 -> null
        3, 6 -> BackupConfig.FontSettings(
            name = currentFont,
            style = parsedFont[1].asInt,
            weight = parsedFont[2].asInt,
            ligature = if (parsedFont.size() == 6) parsedFont[3].asInt else null,
            spacing = if (parsedFont.size() == 6) parsedFont[4].asInt else null,
            textScale = if (parsedFont.size() == 6) parsedFont[5].asInt else null,
        )
        else -> null
    }
}
