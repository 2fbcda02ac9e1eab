/*
 * Reads two preference values into a fresh LegacyPrefs snapshot on each invoke.
 */
package backup

import app.prefs.AppPreferences

/**
 * Home-screen settings kept outside HomeScreenSettings: the onboarding pushdown and the icon resize.
 */
class GetHomeScreenSettingsLegacyPrefs(
    private val prefs: AppPreferences,
) {
    data class LegacyPrefs(val showFirstView: Boolean, val homeScreenIconResize: Float)

    /**
     * showFirstView is the negation of the stored flag, so it is true until markFirstViewSeen sets
     * that flag.
     */
    operator fun invoke() = LegacyPrefs(
        showFirstView = !prefs.pushdownHomescreenSettings,
        homeScreenIconResize = prefs.homeScreenIconResize,
    )
}
