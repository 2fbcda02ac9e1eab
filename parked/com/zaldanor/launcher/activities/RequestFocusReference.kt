package com.zaldanor.launcher.activities

/** Method reference to requestFocusOnAppPage of [LauncherActivity]. */
internal class RequestFocusReference(private val activity: LauncherActivity) {
    /**
     * Has no state beyond the activity; each call forwards to requestFocusOnAppPage.
     */
    fun requestFocus() {
        activity.requestFocusOnAppPage()
    }
}
