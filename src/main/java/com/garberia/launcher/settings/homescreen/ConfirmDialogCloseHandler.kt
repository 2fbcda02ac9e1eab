package com.garberia.launcher.settings.homescreen

/**
 * Handler for dialog close callback
 */
class ConfirmDialogCloseHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : () -> Unit {
    /**
     * Close the dialog
     */
    fun callConfirmDialogClose() {
        // Confirming just closes the dialog; no other action is taken here.
        viewModel.dismissDialog()
    }
    
    override fun invoke() = callConfirmDialogClose()
}
