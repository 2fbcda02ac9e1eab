/*
 * Holds seven app-list switches as one immutable value, with one interface that supplies it and
 * another that persists it, so reading and saving can be swapped independently.
 */
package app.backup

/**
 * The app-list settings that AppsSettingsReader reads from and PrefsAppsSettingsSaver writes to
 * the preferences.
 */
data class AppsSettings(
    val shouldHideAppListOnHomeScreen: Boolean,
    val areAppListIconsEnabled: Boolean,
    val shouldAlwaysShowKeyboard: Boolean,
    val isAzSortingEnabled: Boolean,
    val shouldShowFolderAppsInRecents: Boolean,
    val isEnableAdvancedSearch: Boolean,
    val isIncognitoMode: Boolean,
)

interface AppsSettingsSupplier {
    operator fun invoke(): AppsSettings
}

interface AppsSettingsSaver {
    fun saveAppsSettings(appsSettings: AppsSettings)
}
