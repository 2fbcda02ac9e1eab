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
) {
    /**
     * A home step that asks for no swipe points at the first home app, which is highlighted.
     */
    fun requiresHighlight(): Boolean = page == GuidedTourPage.HOME && allowedSwipe == null
}
