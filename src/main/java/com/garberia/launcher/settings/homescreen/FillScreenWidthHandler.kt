package com.garberia.launcher.settings.homescreen

/**
 * Handler for fill screen width value change callback
 */
class FillScreenWidthHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : (Boolean) -> Unit {
    /**
     * Apply fill screen width flag
     */
    fun applyFillScreenWidth(value: Boolean) {
        // Passes the new toggle value straight to the view model without checking it.
        viewModel.setAppsFillScreenWidth(value)
    }
    
    /**
     * Allows use as a Boolean callback without wrapping it in a lambda.
     */
    override fun invoke(value: Boolean) = applyFillScreenWidth(value)
}
