package com.garberia.launcher.settings.homescreen

import com.garberia.launcher.values.Alignment

/**
 * Inner class for right alignment callback
 */
private class RightAlignAction(
    private val callback: (Alignment) -> Unit
) : () -> Unit {
    /**
     * Align to right
     */
    fun align() {
        // Always reports RIGHT, whatever the current alignment is.
        callback(Alignment.RIGHT)
    }
    
    override fun invoke() = align()
}
