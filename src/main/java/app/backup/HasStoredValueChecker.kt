/*
 * Reports whether font settings are stored, meaning readFontSettings returned non-null.
 */
package app.backup

import app.prefs.AppPreferences

class HasStoredValueChecker(
    private val prefs: AppPreferences,
) {

    fun hasStoredValue(): Boolean {
        return prefs.readFontSettings() != null
    }

}
