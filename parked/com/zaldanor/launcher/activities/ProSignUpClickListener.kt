/*
 * Passes each no-argument invocation to the activity's pro sign-up menu handler.
 */
package com.zaldanor.launcher.activities

internal class ProSignUpClickListener(
    private val activity: LauncherActivity
) : () -> Unit {
    override fun invoke() {
        activity.onMenuProSignUpClicked()
    }
}
