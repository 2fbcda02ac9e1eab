/*
 * Wraps the activity's pager-swipe handler as a suspend function value, so callers must invoke it
 * inside a coroutine.
 */
package com.zaldanor.launcher.activities

import com.zaldanor.launcher.onboarding.GuidedTourSwipeDirection

class GuidedTourPagerSwipeRef(
    private val activity: LauncherActivity,
) : suspend (GuidedTourSwipeDirection) -> Unit {
    override suspend fun invoke(direction: GuidedTourSwipeDirection) = activity.onGuidedTourPagerSwipe(direction)
}
