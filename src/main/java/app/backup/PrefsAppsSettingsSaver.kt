/*
 * Writes all seven AppsSettings fields into AppPreferences, mirroring the field mapping that
 * AppsSettingsReader reads back.
 */
package app.backup

import app.prefs.AppPreferences

class PrefsAppsSettingsSaver(private val prefs: AppPreferences) : AppsSettingsSaver {
    override fun saveAppsSettings(appsSettings: AppsSettings) {
        prefs.hideScreenAppList = appsSettings.shouldHideAppListOnHomeScreen
        prefs.settingAppListIconsEnabled = appsSettings.areAppListIconsEnabled
        prefs.alwaysShowKeyboard = appsSettings.shouldAlwaysShowKeyboard
        prefs.settingFolderAppAzEnabled = appsSettings.isAzSortingEnabled
        prefs.showFolderAppsInRecents = appsSettings.shouldShowFolderAppsInRecents
        prefs.enableAdvancedSearch = appsSettings.isEnableAdvancedSearch
        prefs.isIncognitoMode = appsSettings.isIncognitoMode
    }
}
