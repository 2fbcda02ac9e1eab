package com.garberia.launcher.settings.homescreen

/**
 * Handler for vertical spacing reset tapped callback
 * Restores the default vertical spacing
 */
class VerticalSpacingResetHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : () -> Unit {
    /**
     * Handle vertical spacing reset tapped
     */
    fun callRestoreVerticalSpacing() {
        // Takes no value; the view model alone decides what the default spacing is.
        viewModel.restoreDefaults()
    }
    
    /**
     * Lets the handler be passed wherever a no-argument reset callback is expected.
     */
    override fun invoke() = callRestoreVerticalSpacing()
}
