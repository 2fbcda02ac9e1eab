package com.garberia.launcher.settings.homescreen

/**
 * Handler for show app icons value change callback
 */
class AppIconsHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : (Boolean) -> Unit {
    /**
     * Apply app icons flag
     */
    fun applyAppIcons(value: Boolean) {
        // Forwards the icons flag to the view model unchanged.
        viewModel.setAppIconsEnabled(value)
    }
    
    /**
     * Usable directly as a Boolean callback.
     */
    override fun invoke(value: Boolean) = applyAppIcons(value)
}
