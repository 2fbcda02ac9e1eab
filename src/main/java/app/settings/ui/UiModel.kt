/*
 * Immutable screen state for apps settings: feature toggles, pro access, resync progress, and a
 * dialog event plus an optional toast event.
 */
package app.settings.ui

import com.garberia.launcher.settings.apps.AppsSettingsAction

data class UiModel(
    val appListScreenEnabled: Boolean,
    val showAppListIcons: Boolean,
    val alwaysShowKeyboard: Boolean,
    val folderAppsAZEnabled: Boolean,
    val showFolderAppsInRecents: Boolean,
    val advancedSearchEnabled: Boolean,
    val recentAppTrackingEnabled: Boolean,
    val hasProAccess: Boolean,
    val isResyncing: Boolean,
    val dialogEvent: AppsSettingsAction,
    val toastEvent: ResyncToast?,
)
