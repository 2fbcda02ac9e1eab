/*
 * Turns the view model's folder-app-scaling tap handler into a no-argument function; each
 * invocation simply delegates.
 */
package com.garberia.launcher.settings.homescreen

internal class FolderAppScalingRef(
    private val receiver: HomeScreenSettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        invokeFolderAppScaling()
    }
    fun invokeFolderAppScaling() {
        receiver.onFolderAppScalingSettingTapped()
    }
}
