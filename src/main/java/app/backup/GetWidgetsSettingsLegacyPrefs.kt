package app.backup

import app.model.DrawerState
import app.prefs.AppPreferences

class GetWidgetsSettingsLegacyPrefs(
    private val prefs: AppPreferences,
) {
    fun getDrawerState(): DrawerState {
        // The drawer is open until markUnlocked sets the pushdown flag.
        return DrawerState(isOpen = prefs.pushdownWidgetSettings.not())
    }
}
