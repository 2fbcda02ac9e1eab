package app.backup

import app.prefs.AppPreferences
import app.settings.OnboardingState
import app.storage.readStatus

class GetOnboardingStateUseCase(
    private val prefs: AppPreferences
) {
    /**
     * The result comes entirely from the stored onboarding status and step index.
     */
    fun load(): OnboardingState = OnboardingState(prefs.readStatus(), prefs.flowAOnboardingStepIndex)
}
