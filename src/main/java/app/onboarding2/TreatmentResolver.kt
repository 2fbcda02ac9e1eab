/*
 * Picks the onboarding mode in priority order. forceVideo always yields the video tutorial, and
 * any non-video request is returned unchanged. A video request falls back to the guide overlay
 * when video is disallowed, on tablets, or when videoCompatibility reports no support.
 */
package app.onboarding2

import app.settings.FormFactor
import app.settings.OnboardingMode

class TreatmentResolver(
    private val formFactor: FormFactor,
    private val videoCompatibility: VideoCompatibility
) {

    fun resolveTreatment(
        requestedTreatment: OnboardingMode,
        allowVideo: Boolean,
        forceVideo: Boolean
    ): OnboardingMode {

        if (forceVideo)
            return OnboardingMode.OnboardingVideoTutorial

        if (requestedTreatment !is OnboardingMode.OnboardingVideoTutorial)
            return requestedTreatment

        if (!allowVideo || formFactor is FormFactor.Tablet)
            return OnboardingMode.OnboardingGuideOverlay

        // isVideoSupported is read only on this last path, so forced, non-video or tablet cases
        // never query it.
        return if (videoCompatibility.isVideoSupported)
            requestedTreatment
        else
            OnboardingMode.OnboardingGuideOverlay
    }

}
