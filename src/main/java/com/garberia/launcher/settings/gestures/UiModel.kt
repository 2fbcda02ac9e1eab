/*
 * One snapshot of the gesture screen: the gestures plus flags choosing which shortcut option
 * appears.
 */
package com.garberia.launcher.settings.gestures

import com.garberia.launcher.values.Gesture

internal data class UiModel(
    val gestures: List<Gesture>,
    val showDeviceAdminShortcut: Boolean,
    val showAccessibilityShortcut: Boolean,
)
