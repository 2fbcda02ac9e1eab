package com.garberia.launcher.settings.homescreen

import com.garberia.launcher.values.Alignment

/**
 * Inner class for left alignment callback
 */
private class LeftAlignAction(
    private val callback: (Alignment) -> Unit
) : () -> Unit {
    /**
     * Align to left
     */
    fun align() {
        // Always reports LEFT, whatever the current alignment is.
        callback(Alignment.LEFT)
    }
    
    override fun invoke() = align()
}
