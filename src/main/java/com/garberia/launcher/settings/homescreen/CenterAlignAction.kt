package com.garberia.launcher.settings.homescreen

import com.garberia.launcher.values.Alignment

/**
 * Inner class for center alignment callback
 */
private class CenterAlignAction(
    private val callback: (Alignment) -> Unit
) : () -> Unit {
    /**
     * Align to center
     */
    fun align() {
        // Always reports CENTER, whatever the current alignment is.
        callback(Alignment.CENTER)
    }
    
    override fun invoke() = align()
}
