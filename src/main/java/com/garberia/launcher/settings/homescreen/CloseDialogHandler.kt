package com.garberia.launcher.settings.homescreen

/**
 * Handler for close dialog callback
 */
class CloseDialogHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : () -> Unit {
    /**
     * Close the dialog
     */
    fun callCloseDialog() {
        // Same view model call as the dismiss and confirm-close handlers.
        viewModel.dismissDialog()
    }
    
    override fun invoke() = callCloseDialog()
}
