/*
 * BackupConstants uses these names as backup option keys, so renaming one changes which option a
 * key selects.
 */
package app.settings

/**
 * The sections of the launcher's setup that a backup can hold, in the order the backup sheet lists them.
 */
enum class SettingsPage {
    Folders,
    NotificationFilterSettings,
    HomeScreenSettings,
    PinnedApps,
    HiddenApps,
    AppListSettings,
    WidgetSettings,
    GestureSettings,
    PrivacySetting,
    BackgroundThemesSetting,
    IconSettings,
}
