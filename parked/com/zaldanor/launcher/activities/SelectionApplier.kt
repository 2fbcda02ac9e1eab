/*
 * Reports the captured step index and step as a missing last-step target, and only afterwards
 * resets the guided-tour state.
 */
package com.zaldanor.launcher.activities

import app.viewmodels.LauncherViewModel

class SelectionApplier(
    private val activity: LauncherActivity,
    private val uiState: LauncherViewModel.GuidedTourUiState,
) : () -> Unit {
    override fun invoke() {
        activity
            .getLauncherViewModel()
            .onLastStepTargetMissing(uiState.stepIndex, uiState.step)
        activity.getLauncherViewModel().resetGuidedTourState()
    }
}
