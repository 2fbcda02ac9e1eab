/*
 * Four fixed steps: each home or notifications step allows just the swipe toward the next page,
 * and the apps step allows none and ends the tour.
 */
package app.onboarding

import app.R

/**
 * The guided tour: from home to the notifications page, back home, then to the apps page.
 */
object GuidedTourSteps {
    val steps: List<GuidedTourStep> = listOf(
        GuidedTourStep(GuidedTourPage.HOME, GuidedTourDirection.RIGHT, R.string.guided_tour_home),
        GuidedTourStep(GuidedTourPage.NOTIFICATIONS, GuidedTourDirection.LEFT, R.string.guided_tour_notifications),
        GuidedTourStep(GuidedTourPage.HOME, GuidedTourDirection.LEFT, R.string.guided_tour_apps_swipe),
        GuidedTourStep(GuidedTourPage.APPS, null, R.string.guided_tour_apps, isLastStep = true),
    )
    /**
     * Derived from the list, so it is 3 for these four steps.
     */
    val lastIndex: Int = steps.lastIndex
}
