/*
 * Sends onboarding video events to AnalyticsLogger, each tagged with step index, step id, screen
 * name, final-step flag, pro status and phone-or-tablet form factor. Every public method first
 * resolves the index through getStepAt, and drops the event when the index is unknown. Step views
 * are deduplicated against the last logged step id. Playback failures are reported once per step
 * id for the lifetime of the instance, and all other events log on every call.
 */
package app.onboarding2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsValues
import app.billing.PurchaseValidator
import app.settings.FormFactor

class FlowAAnalytics(
    private val analyticsLogger: AnalyticsLogger,
    private val formFactor: FormFactor,
    private val purchaseValidator: PurchaseValidator
) {

    /**
     * Holds only the most recent step. Views A, A log once, but A, B, A log three times.
     */
    private var lastStepId: String? = null
    /**
     * Never cleared, so a second failure of the same step is never logged by this instance.
     */
    private val reportedFailures = mutableSetOf<String>()

    private fun logEvent(event: AnalyticsEvent, stepIndex: Int) {
        val step = getStepAt(stepIndex) ?: return

        analyticsLogger.log(
            event,
            buildEventParams(stepIndex, step),
        )
    }

    /**
     * Built anew for each event, so pro status is read from purchaseValidator at the moment of
     * logging. Any form factor other than Tablet is reported as "phone".
     */
    private fun buildEventParams(stepIndex:Int, step: VideoStep) = mapOf(
        "treatment" to "flow_a",
        "step_index" to stepIndex,
        "step_id" to step.stepId,
        "screen_name" to step.screenName,
        "is_final_step" to (stepIndex == VideoSteps.finalStepIndex),
        "pro_status" to AnalyticsValues.proStatus(purchaseValidator.status()),
        "form_factor" to when (formFactor) {
            is FormFactor.Tablet -> "tablet"
            else -> "phone"
        },
    )

    /**
     * Indexes 0 until steps.size map into the list before finalStepIndex is checked, so if the
     * final index fell inside that range the list entry would win. Anything else yields null and
     * no event.
     */
    private fun getStepAt(stepIndex: Int) : VideoStep? {
        if (stepIndex in 0 until VideoSteps.steps.size ) {
            return VideoSteps.steps.get(stepIndex)
        }
        if (stepIndex == VideoSteps.finalStepIndex) {
            return VideoSteps.finalStep
        }
        V9.a_2.a.s("Dropping FLOW_A event for unknown step index $stepIndex")
        return null
    }

    fun onBackTapped(stepIndex: Int) {
        logEvent(AnalyticsEvent.ONBOARDING_VIDEO_BACK_TAPPED, stepIndex)
    }

    fun onFlowCompleted(stepIndex: Int) {
        logEvent(AnalyticsEvent.ONBOARDING_VIDEO_FLOW_COMPLETED, stepIndex)
    }

    fun onContinueTapped(stepIndex: Int) {
        logEvent(AnalyticsEvent.ONBOARDING_VIDEO_CONTINUE_TAPPED, stepIndex)
    }

    fun onPaywallViewed(stepIndex: Int) {
        logEvent(AnalyticsEvent.ONBOARDING_VIDEO_PAYWALL_VIEWED, stepIndex)
    }

    fun onSkipped(stepIndex: Int) {
        logEvent(AnalyticsEvent.ONBOARDING_VIDEO_SKIPPED, stepIndex)
    }

    fun onStepViewed(stepIndex: Int) {
        val step: VideoStep = getStepAt(stepIndex) ?: return
        if (lastStepId != step.stepId) {
            analyticsLogger.log(
                AnalyticsEvent.ONBOARDING_VIDEO_STEP_VIEWED,
                buildEventParams(stepIndex, step),
            )
            lastStepId = step.stepId
        }
    }

    fun onPlaybackFailed(stepIndex: Int) {
        val step: VideoStep = getStepAt(stepIndex) ?: return
        // add returns false when the id is already present, which suppresses repeats.
        if (reportedFailures.add(step.stepId)) {
            analyticsLogger.log(
                AnalyticsEvent.ONBOARDING_VIDEO_STEP_PLAYBACK_FAILED,
                buildEventParams(stepIndex, step),
            )
        }
    }

}
