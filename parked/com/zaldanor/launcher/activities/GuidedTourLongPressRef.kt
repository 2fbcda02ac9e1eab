/*
 * Callback that forwards to the activity's guided-tour long-press handler.
 */
package com.zaldanor.launcher.activities

class GuidedTourLongPressRef(
    private val activity: LauncherActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onGuidedTourHighlightedLongPress()
    }
}
