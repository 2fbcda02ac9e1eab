/*
 * Callback that finishes FlowA onboarding through the launcher activity.
 */
package com.zaldanor.launcher.activities

class CompleteOnboardingRef(
    private val activity: LauncherActivity,
) : () -> Unit {
    override fun invoke() {
        activity.completeFlowAOnboarding()
    }
}
