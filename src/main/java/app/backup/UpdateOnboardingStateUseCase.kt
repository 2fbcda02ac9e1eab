/*
 * Persists an OnboardingState by writing its status through writeStatus, then its step index.
 */
package app.backup

import app.prefs.AppPreferences
import app.settings.OnboardingState
import app.storage.writeStatus

class UpdateOnboardingStateUseCase(private val prefs: AppPreferences) {
    fun saveState(state: OnboardingState) {
        prefs.writeStatus(state.status)
        prefs.flowAOnboardingStepIndex = state.stepIndex
    }
}
