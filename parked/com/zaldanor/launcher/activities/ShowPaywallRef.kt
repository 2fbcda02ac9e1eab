/*
 * Callback that opens the activity's FlowA pro paywall.
 */
package com.zaldanor.launcher.activities

class ShowPaywallRef(
    private val activity: LauncherActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showFlowAProPaywall()
    }
}
