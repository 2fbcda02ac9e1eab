package com.zaldanor.launcher.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class SetupFinishObserver(
    private val activity: LauncherActivity
) {
    /**
     * Suspends until one notification event arrives; if none ever comes, setup never finishes
     * here.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Waits for the first event; its value is not used
        activity.launcherViewModel.notificationEvents.first()
        // Runs at most once per call, because first() cancels collection after one value.
        activity.finishSetupAndShowHome()
    }
}
