package com.garberia.launcher.settings.homescreen

/**
 * Handler for onboarding acknowledged callback
 */
class OnboardingAckHandler(
    private val viewModel: HomeScreenSettingsViewModel
) : () -> Unit {
    /**
     * Handle onboarding acknowledged
     */
    fun callOnboardingAcknowledged() {
        // Forwards the acknowledgement; repeated taps call the view model again each time.
        viewModel.onOnboardingAcknowledged()
    }
    
    /**
     * Usable wherever a no-argument callback is expected.
     */
    override fun invoke() = callOnboardingAcknowledged()
}
