/*
 * Binds each of five gestures to an Action, so a when expression over GestureAction can cover
 * every gesture without an else branch.
 */
package app.settings

import com.garberia.launcher.values.Action

sealed class GestureAction {
    abstract val action: Action

    /**
     * The action is var, so a binding can be changed in place.
     */
    data class DoubleTap(override var action: Action) : GestureAction()

    data class TripleTap(override var action: Action) : GestureAction()

    data class LongPress(override var action: Action) : GestureAction()

    data class SwipeUp(override var action: Action) : GestureAction()

    data class SwipeDown(override var action: Action) : GestureAction()
}
