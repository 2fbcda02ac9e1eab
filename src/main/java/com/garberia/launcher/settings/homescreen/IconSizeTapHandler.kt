package com.garberia.launcher.settings.homescreen

/**
 * Handler for icon size setting tapped callback
 */
class IconSizeTapHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : () -> Unit {
    /**
     * Handle icon size setting tapped
     */
    fun callIconSizeSettingTapped() {
        // Forwards the tap as is; this handler keeps no state and passes no argument.
        viewModel.onIconSizeRatioTapped()
    }
    
    /**
     * Lets an instance stand in wherever a no-argument click lambda is expected.
     */
    override fun invoke() = callIconSizeSettingTapped()
}
