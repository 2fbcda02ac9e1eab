package restart

import android.content.Context
import android.content.Intent

object ContextLauncher {
    /**
     * Starts [intent] from any context; an application context needs a new task for it.
     */
    fun launch(context: Context, intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
