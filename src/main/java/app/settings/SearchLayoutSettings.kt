package app.settings

/**
 * The four app-search settings as GetSearchSettingsUseCase reads them: hidden apps in search,
 * home-screen apps hidden from gesture search, app search on, auto-launch on a unique match.
 */
data class SearchLayoutSettings(
    val isEnabled: Boolean,
    val isIconsVisible: Boolean,
    val isLabelsVisible: Boolean,
    val isAnimationsEnabled: Boolean,
)
