package com.garberia.launcher.settings.homescreen

/**
 * Handler for show home screen animation callback
 */
class HomeScreenAnimationHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : (Boolean) -> Unit {
    /**
     * Apply animation flag
     */
    fun applyAnimationFlag(value: Boolean) {
        // The flag goes straight to the view model, unchanged and unvalidated here.
        viewModel.setHomeScreenAnimationEnabled(value)
    }
    
    /**
     * Lets the handler be passed directly as a Boolean value-change callback.
     */
    override fun invoke(value: Boolean) = applyAnimationFlag(value)
}
