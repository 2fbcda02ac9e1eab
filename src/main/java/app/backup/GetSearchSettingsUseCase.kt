/*
 * Reads the four search layout flags from preferences as one SearchLayoutSettings value and writes
 * each flag back through its own setter. Each setter stores at once, so a later getLayoutSettings
 * call reflects it.
 */
package app.backup

import app.prefs.AppPreferences
import app.settings.SearchLayoutSettings

class GetSearchSettingsUseCase(
    private val prefs: AppPreferences
) {
    fun getLayoutSettings(): SearchLayoutSettings {
        return SearchLayoutSettings(
            isHiddenAppSearchEnabled = prefs.settingHiddenAppSearchEnabled,
            isHomeScreenAppsHiddenFromGestureSearch = prefs.settingHideHomeScreenAppsFromGestureSearch,
            isAppSearchEnabled = prefs.settingAppSearchEnabled,
            isAutoAppLaunchEnabled = prefs.settingAutoAppLaunchEnabled
        )
    }

    fun setAppSearchEnabled(isEnabled: Boolean) {
        prefs.settingAppSearchEnabled = isEnabled
    }

    fun setAutoAppLaunchEnabled(isEnabled: Boolean) {
        prefs.settingAutoAppLaunchEnabled = isEnabled
    }

    /**
     * Passing true stores the flag that hides home screen apps from gesture search.
     */
    fun setHomeScreenAppsHiddenFromGestureSearch(isHidden: Boolean) {
        prefs.settingHideHomeScreenAppsFromGestureSearch = isHidden
    }

    fun setHiddenAppSearchEnabled(isEnabled: Boolean) {
        prefs.settingHiddenAppSearchEnabled = isEnabled
    }
}
