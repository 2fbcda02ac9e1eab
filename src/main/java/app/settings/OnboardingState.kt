/*
 * Tracks onboarding as a status plus step index, deriving started, in-progress and complete flags
 * from status alone.
 */
package app.settings

data class OnboardingState(
    val status: OnboardingStep = OnboardingStep.NOT_STARTED,
    val stepIndex: Int = 0,
) {
    val isStarted: Boolean
        get() = status != OnboardingStep.NOT_STARTED

    val isInProgress: Boolean
        get() = status == OnboardingStep.IN_PROGRESS
    val introComplete: Boolean
        get() = status == OnboardingStep.COMPLETED || status == OnboardingStep.SKIPPED

    /**
     * The label printed here differs from the class name.
     */
    override fun toString(): String = "FlowAOnboardingState(status=$status, stepIndex=$stepIndex)"
}
