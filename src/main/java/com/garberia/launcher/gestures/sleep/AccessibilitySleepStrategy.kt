/*
 * Sleep strategy that locks the screen through the app's accessibility service. Readiness is
 * judged first by whether that service reports itself connected; when it is not, the secure
 * enabled-services setting is parsed to tell a service switched on but not connected from one
 * never switched on. Only the connected state counts as enabled. showSettings offers a dialog that
 * leads to the system accessibility settings.
 */
package com.garberia.launcher.gestures.sleep

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN
import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.garberia.launcher.R
import com.garberia.launcher.common.gestures.sleep.SleepStrategy
import com.zaldanor.launcher.launchAccessibilitySettings
import com.zaldanor.launcher.services.BeforeAccessibilityService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class AccessibilitySleepStrategy @Inject constructor(
    @ApplicationContext private val context: Context
) : SleepStrategy() {
    enum class ConnectionType {
        CONNECTED,
        DISABLED,
        DISCONNECTED
    }

    /**
     * Splits the colon-separated list of flattened component names and compares each parsed entry
     * to this service's component; a missing setting or unparseable entries count as not enabled.
     */
    private fun isAccessibilityServiceEnabled(context: Context, accessibilityService: Class<*>): Boolean {
        val expectedComponentName = ComponentName(context, accessibilityService)

        val enabledServicesSetting = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            ?: return false

        val colonSplitter = TextUtils.SimpleStringSplitter(':')
        colonSplitter.setString(enabledServicesSetting)

        while (colonSplitter.hasNext()) {
            val componentNameString = colonSplitter.next()
            val enabledService = ComponentName.unflattenFromString(componentNameString)
            if (enabledService != null && enabledService == expectedComponentName) {
                return true
            }
        }
        return false
    }

    private fun isAccessibilityServiceEnabledWithCrashCheck(context: Context, accessibilityService: Class<*>): ConnectionType {
        // The live connection is checked first, so the setting is parsed only when the service is
        // not connected.
        return if (BeforeAccessibilityService.isConnected()) {
            return ConnectionType.CONNECTED
        } else {
            if (isAccessibilityServiceEnabled(context, accessibilityService)) {
                // enabled in settings but not connected, so the service has crashed
                return ConnectionType.DISABLED
            }
            return ConnectionType.DISCONNECTED
        }
    }

    override val isEnabled: Boolean
        get() {
            val connectionType = isAccessibilityServiceEnabledWithCrashCheck(context, BeforeAccessibilityService::class.java)
            Timber.d("Accessibility connection is $connectionType")
            // DISABLED and DISCONNECTED both report not enabled; the difference appears only in
            // the debug log.
            return when (connectionType) {
                ConnectionType.CONNECTED -> true
                ConnectionType.DISABLED -> false
                ConnectionType.DISCONNECTED -> false
            }
        }

    override fun performSleep() {
        // Without a connection the lock request is skipped and nothing signals this to the caller.
        if (BeforeAccessibilityService.isConnected()) {
            BeforeAccessibilityService.requestGlobalAction(GLOBAL_ACTION_LOCK_SCREEN)
        }
    }

    override fun showSettings(activity: AppCompatActivity) {
        // Confirming opens the accessibility settings; cancelling just closes the dialog.
        AlertDialog.Builder(activity)
            .setMessage(R.string.accessibility_service_intro)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.launchAccessibilitySettings() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
