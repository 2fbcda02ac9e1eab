package com.garberia.launcher.settings.homescreen

/**
 * Handler for use legacy folder layout value change callback
 */
class LegacyFolderLayoutHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : (Boolean) -> Unit {
    /**
     * Apply legacy folder layout flag
     */
    fun applyLegacyFolderLayout(value: Boolean) {
        // The flag is forwarded unchanged; any persistence happens in the view model.
        viewModel.setLegacyFolderLayoutEnabled(value)
    }
    
    /**
     * Allows passing this object directly as a Boolean change listener.
     */
    override fun invoke(value: Boolean) = applyLegacyFolderLayout(value)
}
