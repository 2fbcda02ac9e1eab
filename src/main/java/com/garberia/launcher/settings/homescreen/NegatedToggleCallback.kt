package com.garberia.launcher.settings.homescreen

/**
 * Toggle callback that negates the current value when clicked.
 * Encapsulates the logic of calling [callback] with the opposite value of [value].
 */
private class NegatedToggleCallback(
    private val callback: (Boolean) -> Unit,
    private val value: Boolean
) : () -> Unit {
    override fun invoke() {
        // Uses the captured value, so a reused instance toggles to the same result each time.
        callback(!value)
    }
}
