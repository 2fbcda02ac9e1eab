/*
 * Bundles the flags and unlock data that a screen-unlock widget renders.
 */
package homestate

import app.settings.ScreenUnlocksData

data class ScreenUnlockWidgetModel(
    val showScreenUnlocks: Boolean,
    val screenUnlockStatsAllowed: Boolean,
    val screenUnlocksData: ScreenUnlocksData,
)
