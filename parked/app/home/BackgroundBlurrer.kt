/*
 * Keeps a notification-listener flag in step with preferences, reading it once at construction,
 * handing it to p in l, and passing later changes to n only while active.
 */
package app.home

import androidx.lifecycle.C_2
import app.backup.Toggleable
import app.prefs.AppPreferences

class BackgroundBlurrer(
    private val prefs: AppPreferences
) : C_2(), Toggleable {

    private var active = false
    private var enabled = prefs.notificationListenerEnabled

    override fun l() {
        super.l()
        active = true
        p(enabled)
    }

    override fun m() {
        super.m()
        active = false
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Stored field and preference always take the new value, even when inactive.
        if (active) n(isEnabled)
        enabled = isEnabled
        prefs.notificationListenerEnabled = isEnabled
    }
}
