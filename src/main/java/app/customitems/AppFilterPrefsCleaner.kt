/*
 * Clears the stored icon-pack name only when it matches the given package.
 */
package app.customitems

import app.prefs.AppPreferences

class AppFilterPrefsCleaner(private val prefs: AppPreferences) {

    fun clearPackage(packageName: String) {
        if (prefs.iconPackName == packageName) {
            prefs.iconPackName = ""
        }
    }
}
