package app.backup

import app.prefs.AppPreferences
import app.settings.OnboardingState
import app.storage.readStatus

/**
 * Reads the stored onboarding state that UpdateOnboardingStateUseCase writes.
 */
class GetOnboardingStateUseCase(private val prefs: AppPreferences) {
    fun load(): OnboardingState = OnboardingState(prefs.readStatus(), prefs.flowAOnboardingStepIndex)
}
