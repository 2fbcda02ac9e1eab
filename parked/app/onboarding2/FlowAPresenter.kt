/*
 * Connects the onboarding UI to OnboardingFlowViewModel and FlowAAnalytics. Each handler that logs
 * reads the view model's current state first, and logs only while it is in progress. Only after
 * that does it call the view model to change state, so analytics always sees the step that was
 * being left. Step-viewed and playback-failed events go straight to the tracker with the given
 * index.
 */
package app.onboarding2

class FlowAPresenter(private val stateMachine: OnboardingFlowViewModel,
private val analyticsTracker: FlowAAnalytics) {

    val stepFlow = stateMachine.stateFlow

    /**
     * The completion event is logged before markCompleted, while the old state and step index are
     * still readable.
     */
    fun onContinue() {
        stateMachine.state.takeIf({ it.isInProgress })?.let {
            analyticsTracker.onFlowCompleted(it.stepIndex)
        }
        stateMachine.markCompleted()
    }

    fun onStepChanged(index: Int) {
        val current = stateMachine.state
        // Direction is judged against the step being left. Moving from 2 to 3 logs continue for
        // step 2, and from 2 to 1 logs back for step 2.
        if (current.isInProgress && index != current.stepIndex) {
            if (index > current.stepIndex) {
                analyticsTracker.onContinueTapped(current.stepIndex)
            } else {
                analyticsTracker.onBackTapped(current.stepIndex)
            }
        }
        // Runs even when not in progress or when the index is unchanged; only the logging is
        // conditional.
        stateMachine.updateProgress(index)
    }

    fun onSkip() {
        stateMachine.state.takeIf({ it.isInProgress })?.let {
            analyticsTracker.onSkipped(it.stepIndex)
        }
        stateMachine.markSkipped()
    }

    fun onPlayRequested() {
        stateMachine.startIfNotStarted()
    }

    fun onPauseRequested() {
        stateMachine.skipIfNotStarted()
    }

    fun onPaywallShown() {
        stateMachine.state.takeIf({ it.isInProgress })?.let {
            analyticsTracker.onPaywallViewed(it.stepIndex)
        }
    }

    fun onStepViewedEvent(index: Int) {
        analyticsTracker.onStepViewed(index)
    }

    fun onPlaybackFailedEvent(index: Int) {
        analyticsTracker.onPlaybackFailed(index)
    }

}
