/*
 * Immutable snapshot of the settings screen, replaced whole by copy.
 */
package com.garberia.launcher.settings.jalnezo

data class UiModel(
    val showFirstView: Boolean = false,
    val canCollectUnlocksData: Boolean = false,
    val hasNoUnlocksData: Boolean = false,
)
