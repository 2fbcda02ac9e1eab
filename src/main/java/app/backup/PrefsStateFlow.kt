/*
 * Builds a SettingsState from preferences on every change, starting with one built from the
 * current prefs before any change arrives.
 */
package app.backup

import app.model.SettingsState
import app.prefs.AppPreferences
import app.settings.GestureAction
import com.garberia.launcher.values.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal class PrefsStateFlow(private val prefs: AppPreferences) {
    fun stateFlow(): Flow<SettingsState> = prefs.preferencesFlow
        .map(::buildState)
        .onStart { emit(buildState(prefs)) }

    private fun buildState(prefs: AppPreferences): SettingsState {
        // Each gesture's stored behavior is wrapped in an Action, and this list order becomes the
        // order of SettingsState.gestures.
        val actions = listOf(
            GestureAction.SwipeDown(Action(prefs.swipeDownGestureBehavior)),
            GestureAction.SwipeUp(Action(prefs.swipeUpGestureBehavior)),
            GestureAction.DoubleTap(Action(prefs.doubleTapGestureBehavior)),
            GestureAction.TripleTap(Action(prefs.tripleTapGestureBehavior)),
            GestureAction.LongPress(Action(prefs.longPressGestureBehavior))
        )
        // The three allow flags are copied from prefs as they stand at this emission.
        return SettingsState(
            gestures = actions,
            allowGesturesOnNotifications = prefs.allowGesturesOnNotifications,
            allowGesturesOnHomescreen = prefs.allowGesturesOnHomescreen,
            allowGesturesOnAppList = prefs.allowGesturesOnAppList
        )
    }
}
