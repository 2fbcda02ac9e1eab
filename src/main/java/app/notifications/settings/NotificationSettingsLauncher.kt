/*
 * Opens the system notification listener settings for one service and falls back to the general
 * Settings screen when that cannot be started. The listener intent carries the service's flattened
 * component name in its extras, and both intents pass through addNewTaskFlag. Every launch goes
 * through one helper that checks resolution first and turns failures into a false result instead
 * of an exception.
 */
package app.notifications.settings

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.os.bundleOf
import app.logging.Logger
import app.util.addNewTaskFlag

/**
 * Public entry point that only forwards its arguments to the launch-with-fallback routine.
 */
fun openNotificationListenerSettings(
    context: Context,
    serviceClass: Class<*>,
    showButtonBar: Boolean,
    onFallback: (() -> Unit)?,
) {
    launchListenerSettingsWithFallback(
        context = context,
        serviceClass = serviceClass,
        showButtonBar = showButtonBar,
        onFallback = onFallback,
    )
}

private fun buildListenerSettingsIntent(
    context: Context,
    serviceClass: Class<*>,
    showButtonBar: Boolean,
): Intent {
    // Built from the application context. The flattened string holds the package and the class
    // name of the service.
    val componentName = ComponentName(
        context.applicationContext,
        serviceClass,
    ).flattenToString()
    // The nested bundle repeats the component name under the same key and is then placed under
    // show_fragment_args below.
    val args = bundleOf(
        ":settings:fragment_args_key" to componentName,
    )

    // CLEAR_TOP is added next to the extras. showButtonBar is passed through as given, and the
    // next-text extra is set to null.
    return Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .putExtras(
            bundleOf(
                "extra_prefs_show_button_bar" to showButtonBar,
                "extra_prefs_set_next_text" to null,
                ":settings:fragment_args_key" to componentName,
                ":settings:show_fragment_args" to args,
            )
        )
}

private fun launchListenerSettingsWithFallback(
    context: Context,
    serviceClass: Class<*>,
    showButtonBar: Boolean,
    onFallback: (() -> Unit)?,
) {
    val preferredIntent = context.addNewTaskFlag(
        buildListenerSettingsIntent(
            context = context,
            serviceClass = serviceClass,
            showButtonBar = showButtonBar,
        ),
    )

    // On success the fallback is skipped entirely.
    if (startActivityIfResolvable(context, preferredIntent)) {
        return
    }

    // onFallback runs before the fallback launch, whether or not that launch then succeeds.
    onFallback?.invoke()

    val fallbackIntent = context.addNewTaskFlag(Intent(Settings.ACTION_SETTINGS))

    // The result is ignored. If neither intent starts, the only trace left is the log.
    startActivityIfResolvable(context, fallbackIntent)
}

/**
 * Returns true only when the intent resolves and startActivity returns without throwing.
 */
private fun startActivityIfResolvable(
    context: Context,
    intent: Intent,
): Boolean {
    // An unresolved intent is logged as a warning and reported as false without calling
    // startActivity.
    if (intent.resolveActivity(context.packageManager) == null) {
        Logger.warn(
            "No activity found for intent: action=${intent.action} data=${intent.data}"
        )
        return false
    }

    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Logger.error(
            e,
            "Failed to start intent: action=${intent.action} data=${intent.data}",
        )
        false
    } catch (e: Exception) {
        Logger.error(
            e,
            "Unexpected failure starting intent: action=${intent.action} data=${intent.data}",
        )
        false
    }
}
