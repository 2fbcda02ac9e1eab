package com.zaldanor.launcher.activities

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine for [LauncherActivity] that cancels pending jobs and then
 * sets up the gesture listeners again.
 */
internal class ResumeSetupAction(
    private val activity: LauncherActivity,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Jobs are cancelled before the listeners are set up again, so earlier listener jobs cannot
     * keep running alongside the new ones.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        LauncherActivity.cancelPendingJobsFrom(activity)
        LauncherActivity.setUpGestureListenersFrom(activity)
    }
}
