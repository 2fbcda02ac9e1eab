/*
 * Three ways to leave the current screen: a process restart, an activity start that always adds
 * the new-task flag, and a store-page view built on that start.
 */
package restart

import android.content.Context
import android.content.Intent
import android.net.Uri

object ContextLauncher {
    /**
     * Restarts the app in a fresh process, opening its launch activity again.
     */
    fun restart(context: Context) = com.jakewharton.processphoenix.ProcessPhoenix.triggerRebirth(context)

    /**
     * Starts [intent] from any context; an application context needs a new task for it.
     */
    fun launch(context: Context, intent: Intent) {
        // The flag is added to the caller's intent itself, so that intent still carries it
        // afterwards.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Opens this app's store page, in the store app or else in a browser.
     */
    fun openStoreListing(context: Context) = launch(
        context,
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")),
    )
}
