package com.garberia.launcher.settings.homescreen

/**
 * Handler for folder scaling value change callback
 */
class FolderScalingHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : (Float) -> Unit {
    /**
     * Apply folder scaling value
     */
    fun applyFolderScaling(value: Float) {
        // The scaling factor is forwarded unclamped to the view model.
        viewModel.setFolderAppScalingFactor(value)
    }
    
    /**
     * Usable as a Float value-change callback.
     */
    override fun invoke(value: Float) = applyFolderScaling(value)
}
