package com.garberia.launcher.settings.homescreen

/**
 * Handler for home screen app text value change callback
 */
class AppTextHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : (Boolean) -> Unit {
    /**
     * Apply app text flag
     */
    fun applyAppText(value: Boolean) {
        // Forwards the text flag without changing it.
        viewModel.setAppTextEnabled(value)
    }
    
    /**
     * Usable directly as a Boolean callback.
     */
    override fun invoke(value: Boolean) = applyAppText(value)
}
