/*
 * Yields true only for the video tutorial mode while the onboarding state is in progress.
 */
package app.viewmodels

import app.settings.OnboardingMode
import app.settings.OnboardingState

class ListenerStateFilter {

    suspend fun create(flowItem: OnboardingMode, listenerState: OnboardingState): Boolean = flowItem is OnboardingMode.OnboardingVideoTutorial && listenerState.isInProgress

}
