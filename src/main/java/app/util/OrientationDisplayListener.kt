/*
 * Display listener used by orientationChanges that reacts only to changes on one display ID.
 * Display additions and removals are ignored. A change on the target display sends the activity's
 * current configuration orientation, and trySend drops it if the channel cannot accept it.
 */
package app.util

import android.hardware.display.DisplayManager
import androidx.activity.ComponentActivity
import kotlinx.coroutines.channels.ProducerScope

internal class OrientationDisplayListener(
    private val targetDisplayId: Int,
    private val producer: ProducerScope<Int>,
    private val activity: ComponentActivity
) : DisplayManager.DisplayListener {

    override fun onDisplayAdded(displayId: Int) = Unit

    override fun onDisplayRemoved(displayId: Int) = Unit

    override fun onDisplayChanged(displayId: Int) {
        if (displayId == targetDisplayId) {
            producer.trySend(activity.resources.configuration.orientation)
        }
    }
}
