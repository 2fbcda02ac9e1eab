package restart

import android.content.Context
import android.content.Intent

object ContextLauncher {
    /**
     * Restarts the app in a fresh process, opening its launch activity again.
     */
    fun restart(context: Context) = com.jakewharton.processphoenix.ProcessPhoenix.triggerRebirth(context)

    /**
     * Starts [intent] from any context; an application context needs a new task for it.
     */
    fun launch(context: Context, intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
