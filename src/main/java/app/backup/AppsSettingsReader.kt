/*
 * Builds a fresh AppsSettings snapshot from current preference values on every invoke, reading the
 * same seven preferences that PrefsAppsSettingsSaver writes.
 */
package app.backup

import app.prefs.AppPreferences

class AppsSettingsReader(private val prefs: AppPreferences) : AppsSettingsSupplier {
    override fun invoke() = AppsSettings(
        shouldHideAppListOnHomeScreen = prefs.hideScreenAppList,
        areAppListIconsEnabled = prefs.settingAppListIconsEnabled,
        shouldAlwaysShowKeyboard = prefs.alwaysShowKeyboard,
        isAzSortingEnabled = prefs.settingFolderAppAzEnabled,
        shouldShowFolderAppsInRecents = prefs.showFolderAppsInRecents,
        isEnableAdvancedSearch = prefs.enableAdvancedSearch,
        isIncognitoMode = prefs.isIncognitoMode
    )
}
