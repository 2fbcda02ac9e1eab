package com.garberia.launcher.settings.homescreen

/**
 * Inner class for toggle callback (negated value)
 */
private class NegatedToggleAction(
    private val callback: (Boolean) -> Unit,
    private val value: Boolean
) : () -> Unit {
    /**
     * Toggle the value (negate current value)
     */
    fun toggle() {
        // Sends the opposite of the value captured at construction, not of the current state.
        // Build a new instance whenever the value changes.
        callback(!value)
    }
    
    override fun invoke() = toggle()
}
