package app.backup

import app.prefs.AppPreferences
import app.settings.SearchLayoutSettings

/**
 * Each setter writes one of the four prefs that getLayoutSettings reads; nothing is cached, so
 * changes show on the next read.
 */
class GetSearchSettingsUseCase(
    private val prefs: AppPreferences
) {
    fun getLayoutSettings(): SearchLayoutSettings {
        return SearchLayoutSettings(
            isEnabled = prefs.settingHiddenAppSearchEnabled,
            isIconsVisible = prefs.settingHideHomeScreenAppsFromGestureSearch,
            isLabelsVisible = prefs.settingAppSearchEnabled,
            isAnimationsEnabled = prefs.settingAutoAppLaunchEnabled
        )
    }

    fun setIconsVisible(isVisible: Boolean) {
        prefs.settingAppSearchEnabled = isVisible
    }

    fun setLabelsVisible(isVisible: Boolean) {
        prefs.settingAutoAppLaunchEnabled = isVisible
    }

    fun setAnimationsEnabled(isEnabled: Boolean) {
        prefs.settingHideHomeScreenAppsFromGestureSearch = isEnabled
    }

    fun setWallpaperDimmed(isDim: Boolean) {
        prefs.settingHiddenAppSearchEnabled = isDim
    }
}
