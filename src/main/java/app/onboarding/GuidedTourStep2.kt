package app.onboarding

import androidx.annotation.StringRes

/**
 * A null allowedSwipe means no swipe direction is permitted for this step.
 */
data class GuidedTourStep(
    val page: GuidedTourPage,
    val allowedSwipe: GuidedTourDirection?,
    @StringRes val messageRes: Int,
    val isLastStep: Boolean = false
)
