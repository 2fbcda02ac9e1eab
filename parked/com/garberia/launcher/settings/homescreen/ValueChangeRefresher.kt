package com.garberia.launcher.settings.homescreen

/**
 * Handler for show labels value change callback
 * Updates the view model, then calls back into the activity
 */
class ValueChangeRefresher(
    private val viewModel: HomeScreenSettingsViewModel,
    private val activity: SettingsHomeScreenActivity
) : (Boolean) -> Unit {
    
    /**
     * Update show labels value and notify the activity
     */
    fun updateShowLabels(value: Boolean) {
        // The view model must be updated before the activity is asked for its fragment.
        viewModel.setWallpaperParallaxEnabled(value)
        // The returned fragment is ignored; only the call itself matters here.
        activity.getHomeScreenFragment()
    }
    
    /**
     * Unlike the sibling handlers, this has a block body because it runs two steps.
     */
    override fun invoke(value: Boolean) {
        updateShowLabels(value)
    }
}
