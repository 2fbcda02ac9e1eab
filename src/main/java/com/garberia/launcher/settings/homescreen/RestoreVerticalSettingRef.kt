/*
 * Wraps the view model's restore-vertical-spacing tap handler as a no-argument function; each
 * invocation delegates directly.
 */
package com.garberia.launcher.settings.homescreen

internal class RestoreVerticalSettingRef(
    private val receiver: HomeScreenSettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        invokeRestoreVerticalSetting()
    }
    fun invokeRestoreVerticalSetting() {
        receiver.onRestoreVerticalSettingTapped()
    }
}
