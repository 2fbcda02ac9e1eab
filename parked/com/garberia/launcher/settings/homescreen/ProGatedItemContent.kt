/*
 * Draws the activity's pro label in a given scope, gated by showPro.
 */
package com.garberia.launcher.settings.homescreen

import androidx.compose.runtime.Composable

/**
 * Callback for rendering pro-gated item content
 */
class ProGatedItemContent(
    private val showPro: Boolean,
    private val activity: SettingsHomeScreenActivity
) {
    @Composable
    fun content(scope: w.c_2) {
        // When showPro is true, content emits nothing at all.
        if (!showPro) {
            activity.ProLabel(scope = scope)
        }
    }
}
