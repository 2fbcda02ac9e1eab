/*
 * Turns the system "close dialogs" broadcast into a home-button callback, registered only on
 * platform versions before Android 12.
 */
package app.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

class HomeKeyReceiver(private val onHomePressedListener: () -> Unit) : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
      // A missing reason extra leaves the let block skipped, so nothing happens.
      intent.getStringExtra(REASON)?.let {
        when (it) {
          // runCatching discards any exception the listener throws, so it never escapes onReceive.
          SYS_DIALOG_HOME_KEY -> runCatching(onHomePressedListener)
          // Recent-apps presses are matched and deliberately ignored; other reasons fall through
          // the when silently.
          SYS_DIALOG_RECENT_APPS -> {}
        }
      }
    }
  }

  companion object {
    private const val REASON = "reason"
    private const val SYS_DIALOG_HOME_KEY = "homekey"
    private const val SYS_DIALOG_RECENT_APPS = "recentapps"
    private val closeSystemDialogsFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)

    fun register(context: Context, onHomePressedListener: () -> Unit): HomeKeyReceiver? {
      // On S and later no receiver is created and null is returned; callers must handle null and
      // own unregistering whatever is returned.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        return HomeKeyReceiver(onHomePressedListener).apply {
          context.registerReceiver(this, closeSystemDialogsFilter)
        }
      }
      return null
    }
  }
}
