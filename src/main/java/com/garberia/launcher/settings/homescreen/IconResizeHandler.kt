package com.garberia.launcher.settings.homescreen

/**
 * Handler for icon resize value change callback
 */
class IconResizeHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : (Float) -> Unit {
    /**
     * Apply icon resize value
     */
    fun applyIconResize(value: Float) {
        // The float is passed through unclamped; any range is enforced by the view model.
        viewModel.setIconResize(value)
    }
    
    /**
     * Lets a slider's Float callback take this object directly.
     */
    override fun invoke(value: Float) = applyIconResize(value)
}
