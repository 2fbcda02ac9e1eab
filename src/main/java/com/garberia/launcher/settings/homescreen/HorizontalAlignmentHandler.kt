/*
 * Passes a chosen horizontal alignment to the view model and can be used directly as an
 * (Alignment) -> Unit callback.
 */
package com.garberia.launcher.settings.homescreen

import com.garberia.launcher.values.Alignment

/**
 * Handler for horizontal alignment change callback
 */
class HorizontalAlignmentHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : (Alignment) -> Unit {
    /**
     * Apply alignment
     */
    fun applyAlignment(alignment: Alignment) {
        viewModel.setAlignment(alignment)
    }
    
    /**
     * invoke lets the handler be passed wherever a lambda is expected.
     */
    override fun invoke(alignment: Alignment) = applyAlignment(alignment)
}
