/*
 * Derives the home screen lock state: locked until the pushdown flag is set, with the stored icon
 * size.
 */
package app.backup

import app.model.LockState
import app.prefs.AppPreferences

class LockStateProvider(
    private val prefs: AppPreferences,
) {
    fun getLockState(): LockState {
        return LockState(
            isLocked = !prefs.pushdownHomescreenSettings,
            iconSize = prefs.homeScreenIconResize
        )
    }
}
