/*
 * Function object that unregisters a display listener, and does nothing when the DisplayManager is
 * null.
 */
package app.util

import android.hardware.display.DisplayManager

internal class DisplayListenerUnregisterAction(
    private val manager: DisplayManager?,
    private val listener: DisplayManager.DisplayListener
) : () -> Unit {

    override fun invoke() {
        manager?.unregisterDisplayListener(listener)
    }
}
