/*
 * Keeps the onboarding status and step index in a state flow that is seeded from storage once, at
 * construction. A state moves from NOT_STARTED to IN_PROGRESS or straight to SKIPPED. Completion,
 * skipping and progress updates apply only while isInProgress holds, and each change goes through
 * persistState.
 */
package app.onboarding2

import app.backup.GetOnboardingStateUseCase
import app.backup.UpdateOnboardingStateUseCase
import app.settings.OnboardingState
import app.settings.OnboardingStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the flow A onboarding state.
 * Every change is saved via [UpdateOnboardingStateUseCase] and then published on [state].
 */
class OnboardingFlowViewModel(
    getFlowAOnboardingState: GetOnboardingStateUseCase,
    updateFlowAOnboardingState: UpdateOnboardingStateUseCase,
) {
    private val stateReader: GetOnboardingStateUseCase = getFlowAOnboardingState
    private val stateWriter: UpdateOnboardingStateUseCase = updateFlowAOnboardingState
    private val mutableState = MutableStateFlow(getFlowAOnboardingState.load())
    val state: StateFlow<OnboardingState> = mutableState.asStateFlow()

    /**
     * Acts only on NOT_STARTED, so repeated calls never reset progress.
     */
    fun startIfNotStarted() {
        val current = state.value
        if (current.status == OnboardingStep.NOT_STARTED) {
            persistState(OnboardingState(OnboardingStep.IN_PROGRESS))
        }
    }

    fun markCompleted() {
        updateCurrentStep(OnboardingStep.COMPLETED)
    }

    fun markSkipped() {
        updateCurrentStep(OnboardingStep.SKIPPED)
    }

    fun updateProgress(stepIndex: Int) {
        val current = state.value
        if (!current.isInProgress) return
        // Negative indexes clamp to zero: for example, -3 saves stepIndex 0.
        persistState(current.copy(stepIndex = stepIndex.coerceAtLeast(0)))
    }

    fun skipIfNotStarted() {
        if (state.value.status != OnboardingStep.NOT_STARTED) return
        persistState(OnboardingState(OnboardingStep.SKIPPED))
    }

    fun currentState(): OnboardingState = state.value

    private fun updateCurrentStep(step: OnboardingStep) {
        val currentState = state.value
        // The copy keeps the current stepIndex and changes only the status.
        if (!currentState.isInProgress) return
        persistState(currentState.copy(status = step))
    }

    private fun persistState(newState: OnboardingState) {
        // Saving comes before publishing, so if saveState throws, collectors never see the unsaved
        // state.
        stateWriter.saveState(newState)
        mutableState.value = newState
    }
}
