package com.garberia.launcher.settings.homescreen

/**
 * Handler for finish activity callback
 */
class FinishActivityHandler(
    private val activity: SettingsHomeScreenActivity
) : () -> Unit {
    /**
     * Finish the activity
     */
    fun callFinish() {
        // Finishes the activity it was given, not the current one.
        activity.finish()
    }
    
    override fun invoke() = callFinish()
}
