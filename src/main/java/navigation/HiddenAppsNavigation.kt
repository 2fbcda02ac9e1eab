package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity

/**
 * Opens the hidden-apps screen for result 10001, as the menu's Hide entry does, so the home screen
 * refreshes its lists once apps are unhidden.
 */
fun openHiddenApps(context: Context) {
    (context as Activity).startActivityForResult(Intent(context, SettingsHideActivity::class.java), 10001)
}
