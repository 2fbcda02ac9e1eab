/*
 * Emits Unit for each screen-on action from the screen unlock flow, dropping every other action it
 * reports.
 */
package app.backup

import android.content.Context
import android.content.Intent.ACTION_SCREEN_ON
import app.util.screenUnlockFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ScreenOnSource(context: Context) : FlowProvider {
    private val events = context.screenUnlockFlow()
    override fun invoke() =
        events.filter { it == ACTION_SCREEN_ON }.map { }
}
