/*
 * Gives each settings page the string resource id shown as its title, through one when over
 * SettingsPage.
 */
package app.settings.composables

import app.intents.StringRes
import app.settings.SettingsPage

fun SettingsPage.getTitleResId(): Int {
    // The when is used as a return value with no else branch, so it must cover every SettingsPage
    // case, and a new page without a title here fails to compile.
    return when(this){
        SettingsPage.HomeScreenSettings -> StringRes.settings_home_screen
        SettingsPage.AppListSettings ->  StringRes.settings_app_list
        SettingsPage.HiddenApps -> StringRes.settings_hidden_apps
        SettingsPage.Folders -> StringRes.settings_folders
        SettingsPage.BackgroundThemesSetting -> StringRes.settings_background_themes
        SettingsPage.WidgetSettings -> StringRes.settings_widgets
        SettingsPage.IconSettings -> StringRes.settings_icons
        SettingsPage.GestureSettings -> StringRes.settings_gestures
        SettingsPage.PinnedApps -> StringRes.settings_pinned_apps
        SettingsPage.PrivacySetting -> StringRes.settings_privacy
        SettingsPage.NotificationFilterSettings -> StringRes.settings_notification_filter
    }
}
