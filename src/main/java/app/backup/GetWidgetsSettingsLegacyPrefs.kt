package app.backup

import app.model.FirstViewState
import app.prefs.AppPreferences

class GetWidgetsSettingsLegacyPrefs(
    private val prefs: AppPreferences,
) {
    fun getFirstViewState(): FirstViewState {
        // The first view is shown until markFirstViewSeen sets the pushdown flag.
        return FirstViewState(isShown = prefs.pushdownWidgetSettings.not())
    }
}
