package com.garberia.launcher.settings.homescreen

/**
 * Handler for dismiss dialog callback
 */
class DismissDialogHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : () -> Unit {
    /**
     * Dismiss dialog
     */
    fun callDismissDialog() {
        // Dismissing is handled exactly like closing; both call dismissDialog.
        viewModel.dismissDialog()
    }
    
    override fun invoke() = callDismissDialog()
}
