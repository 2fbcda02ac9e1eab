/*
 * Non-suspending callback that passes a swipe direction straight to the view model's guided-tour
 * swipe handler.
 */
package com.zaldanor.launcher.activities

import com.zaldanor.launcher.onboarding.GuidedTourSwipeDirection
import app.viewmodels.LauncherViewModel

class GuidedTourSwipeRef(
    private val viewModel: LauncherViewModel,
) : (GuidedTourSwipeDirection) -> Unit {
    override fun invoke(direction: GuidedTourSwipeDirection) = viewModel.guidedTourSwipe(direction)
}
