package app.settings

/**
 * The four app-search settings as GetSearchSettingsUseCase reads them: hidden apps in search,
 * home-screen apps hidden from gesture search, app search on, auto-launch on a unique match.
 */
data class SearchLayoutSettings(
    val isHiddenAppSearchEnabled: Boolean,
    val isHomeScreenAppsHiddenFromGestureSearch: Boolean,
    val isAppSearchEnabled: Boolean,
    val isAutoAppLaunchEnabled: Boolean,
)
