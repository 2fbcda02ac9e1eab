/*
 * Extension functions that send the user to other apps: a battery or autostart screen picked by
 * manufacturer, the calendar's time view, the alarm list, and a plain-text share chooser. The
 * battery path falls back from a vendor component to the generic battery intent, while the
 * calendar and alarm launches wrap startActivity in runCatching and hand the Result to
 * handleResult. shareText catches nothing.
 */
package app.intents

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.AlarmClock
import android.provider.CalendarContract
import android.provider.Settings
import app.util.canResolveIntent
import com.garberia.launcher.common.extensions.logException as handleResult
import com.zaldanor.launcher.R.string as StringRes
import timber.log.Timber
import java.util.Locale

// Launchers for special actions that lead the user out of the launcher.

private fun resolveBatteryIntent(activity: Context): Intent {
    val intent = Intent(Intent.ACTION_POWER_USAGE_SUMMARY)
    // resolveActivity returns null when nothing handles the power usage summary, so the battery
    // saver settings action is used instead.
    val batteryIntent = if (intent.resolveActivity(activity.packageManager) != null) intent else null
    return batteryIntent ?: Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
}

/**
 * Tries to open a device's battery settings screen.
 */
fun Activity.openAutoStartSettings() {
    try {
        var intent = resolveBatteryIntent(this)

        // Locale.ROOT keeps the uppercase match independent of the device locale; a manufacturer
        // not listed keeps the resolved battery intent.
        when (Build.MANUFACTURER.uppercase(Locale.ROOT)) {
            "HUAWEI" -> {
                // Only the target component changes; the action from resolveBatteryIntent stays.
                intent.component =
                    ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity",
                    )
            }
            "MIUI" -> {
                intent.component =
                    ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity",
                    )
            }
            "SAMSUNG" -> {
                // Replaces the intent: the first class name is used if canResolveIntent accepts
                // it, otherwise the second one.
                intent =
                    Intent().setComponent(
                        ComponentName(
                            "com.samsung.android.lool",
                            "com.samsung.android.sm.battery.ui.BatteryActivity",
                        )
                    ).takeIf { packageManager.canResolveIntent(it) }
                        ?: Intent().setComponent(
                            ComponentName(
                                "com.samsung.android.lool",
                                "com.samsung.android.sm.ui.battery.BatteryActivity",
                            )
                        )
            }
        }
        startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        // getIntent() is the intent this activity was started with.
        Timber.e(exception, "Failed to launch an activity for ${getIntent()}")
        // Retries with the generic battery intent; runCatching drops a second failure.
        runCatching { startActivity(resolveBatteryIntent(this)) }
    } catch (exception: Exception) {
        Timber.e(exception)
    }
}

/**
 * Tries to open the calendar app's time view.
 */
fun Activity.openDateTimeSettings() {
    val result = runCatching {
        val clockUri = CalendarContract.CONTENT_URI.buildUpon()
            .appendPath("time")
            .build()
        val calendarIntent = Intent(Intent.ACTION_VIEW, clockUri)
        startActivity(calendarIntent)
    }
    // handleResult is logException under an imported alias; a failed launch reaches it as a failed
    // Result.
    result.handleResult()
}

/**
 * Tries to open the device's list of alarms.
 */
fun Activity.openAlarmSettings() {
    val intent =
        Intent(AlarmClock.ACTION_SHOW_ALARMS).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    val result = runCatching { startActivity(intent) }
    result.handleResult()
}

/**
 * Opens a chooser and sends a newly launched app a plain text string (share).
 */
fun Context.shareText(text: String) {
    val send =
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, resources.getString(StringRes.shareChooserTitle)))
}
