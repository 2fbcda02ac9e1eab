package navigation

import android.content.Context
import android.content.Intent
import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity

/**
 * Opens the hidden-apps screen, as the settings navigator does for its hidden-apps destination.
 */
fun openHiddenApps(context: Context) {
    context.startActivity(Intent(context, SettingsHideActivity::class.java))
}
