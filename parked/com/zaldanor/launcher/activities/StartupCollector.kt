package com.zaldanor.launcher.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Startup coroutine for [LauncherActivity].
 *
 * Waits for the first value of the view model's ready flow, notifies the
 * onboarding controller and then finishes setup and shows the home screen.
 */
internal class StartupCollector(
    private val activity: LauncherActivity,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the ready flow emits once, then stops collecting. If it never emits, the
     * onboarding controller is not notified and setup never finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        LauncherActivity.getLauncherViewModelFrom(activity).readyFlow().first()
        activity.getFlowAOnboardingController().onReady()
        LauncherActivity.finishSetupAndShowHomeFrom(activity)
    }
}
