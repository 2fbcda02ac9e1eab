/*
 * Immutable screen-unlock widget state pairing two display flags with the unlock data itself.
 */
package com.garberia.launcher.widget.ui

import com.garberia.launcher.values.ScreenUnlocksData

data class ScreenUnlockWidgetModel(
    val showScreenUnlocks: Boolean,
    val screenUnlockStatsAllowed: Boolean,
    val screenUnlocksData: ScreenUnlocksData
)
