/*
 * Builds and launches intents that take the user to system settings screens, the Play Store
 * listing, a website or an email app. Most entry points first check that an activity resolves the
 * intent, and fall back through alternatives when none does. openDefaultHomeSettings walks a fixed
 * chain: the role request, then permission-controller screens, then preferred settings, and
 * finally openHomeSettings, which toggles a selector component as a last resort. Failures are
 * logged through the aliased withExceptionLogged, turned into a Boolean by startIntentSafely, or
 * returned as a Result. addNewTaskFlag adds FLAG_ACTIVITY_NEW_TASK whenever the caller passes a
 * non-activity context.
 */
package app.di

import android.annotation.SuppressLint
import android.app.Activity
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.logging.Logger
import app.prefs.AppPreferences
import app.util.disableComponent
import app.util.enableComponent
import app.util.canResolveIntent as isIntentResolvable
import app.util.isPlayStoreInstalled
import com.garberia.launcher.common.extensions.withExceptionLogged as logFailure
import com.garberia.launcher.common.extensions.withExceptionLogged as reportFailure
import app.util3.makeToast
import com.garberia.launcher.settings.homescreen.SettingsHomeScreenActivity
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.FakeForceLauncherSelectionActivity
import com.zaldanor.launcher.activities.LauncherAppsEditionActivity
import com.zaldanor.launcher.services.BeforeNotificationListenerService
import java.net.URLEncoder

fun openAccessibilitySettings(context: Context) {
  val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  // The start is wrapped in runCatching so a missing accessibility screen is logged instead of
  // thrown, and NEW_TASK lets callers pass any Context.
  runCatching { context.startActivity(intent) }.reportFailure()
}

fun openAppLocaleSettings(context: Context) {
  try {
    val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS)
        .setData(Uri.fromParts("package", context.packageName, null))
    context.startActivity(intent)
  } catch (e: Exception) {
    // Failed to open app-specific language - gracefully fall back to standard app info instead
    context.startActivity(createAppDetailsIntent(context, context.packageName))
  }
}

fun openDeviceAdminSettings(context: Context, adminReceiver: ComponentName): Boolean {
  // The same extras go on whichever intent is chosen below, passing the admin receiver under the
  // fragment-args key both at top level and inside the nested show-fragment-args bundle.
  val activitySettings = bundleOf(
      "extra_prefs_show_button_bar" to true,
      "extra_prefs_set_next_text" to null,
      ":settings:fragment_args_key" to adminReceiver,
      ":settings:show_fragment_args" to bundleOf(
          ":settings:fragment_args_key" to adminReceiver,
      ),
  )

  // The explicit DeviceAdminSettings component is tried first and kept only if an activity
  // resolves it; otherwise intent becomes null.
  var intent: Intent? = Intent()
      .setComponent(ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings"))
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .putExtras(activitySettings)
  intent = if (context.packageManager.isIntentResolvable(intent!!)) intent else null

  if (intent == null) {
    // The generic security settings screen is the fallback, carrying the same extras and again
    // nulled if nothing resolves it.
    intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtras(activitySettings)
    intent = if (context.packageManager.isIntentResolvable(intent)) intent else null
  }

  // True means one of the two intents resolved and was started; false means neither resolved and
  // nothing was launched.
  intent?.let {
    context.startActivity(intent)
    return true
  }

  return false
}

fun openLauncherAppsSettings(context: Context) {
  context.startActivity(Intent(context, LauncherAppsEditionActivity::class.java))
}

fun openDefaultHomeSettings(activity: Activity): Result<Unit> {
  // Any exception in the chain below is captured in the returned Result and logged, so callers
  // never see it thrown.
  return runCatching {
    val appPreferences = AppPreferences()
    val rolRequestIntent = createHomeRoleRequestIntent(activity)
    // The role dialog is offered at most twice: the counter is raised each time it launches, so
    // counts 0 and 1 use it and from 2 on the chain goes straight to the settings screens.
    val shouldUseRoleManager =
        rolRequestIntent != null && appPreferences.numSetDefaultLauncherRequests < 2
    val launcherFlags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

    // Four explicit permission-controller activities are probed: for each screen, the com.google
    // package before the com.android one, and the home screen before the default-app list.
    // CLEAR_TASK with NEW_TASK starts each of them in a fresh task.
    val storeLauncherHomeIntent =
        Intent().addFlags(launcherFlags).setComponent(
            ComponentName(
                "com.google.android.permissioncontroller",
                "com.android.packageinstaller.role.ui.HomeSettingsActivity"))

    val androidLauncherHomeIntent =
        Intent().addFlags(launcherFlags).setComponent(
            ComponentName(
                "com.android.permissioncontroller",
                "com.android.packageinstaller.role.ui.HomeSettingsActivity"))

    val storeAppsIntent =
        Intent().addFlags(launcherFlags).setComponent(
            ComponentName(
                "com.google.android.permissioncontroller",
                "com.android.packageinstaller.role.ui.DefaultAppListActivity"))

    val androidAppsIntent =
        Intent().addFlags(launcherFlags).setComponent(
            ComponentName(
                "com.android.permissioncontroller",
                "com.android.packageinstaller.role.ui.DefaultAppListActivity"))
    val preferredAppsIntent =
        Intent("com.android.settings.PREFERRED_SETTINGS").addFlags(launcherFlags)

    // Branches are tested top to bottom and only the first resolvable one launches. The repeated
    // null check on rolRequestIntent lets the compiler smart-cast it, since shouldUseRoleManager
    // alone does not.
    when {
      shouldUseRoleManager &&
          rolRequestIntent != null &&
          activity.packageManager.isIntentResolvable(rolRequestIntent) -> {
        // The count is raised before launching, so a launch that then throws still uses up one of
        // the two attempts.
        appPreferences.numSetDefaultLauncherRequests++
        activity.startActivityForResult(rolRequestIntent, 112233)
      }
      activity.packageManager.isIntentResolvable(storeLauncherHomeIntent) ->
          activity.startActivity(storeLauncherHomeIntent)
      activity.packageManager.isIntentResolvable(androidLauncherHomeIntent) ->
          activity.startActivity(androidLauncherHomeIntent)
      activity.packageManager.isIntentResolvable(storeAppsIntent) ->
          activity.startActivity(storeAppsIntent)
      activity.packageManager.isIntentResolvable(androidAppsIntent) ->
          activity.startActivity(androidAppsIntent)
      activity.packageManager.isIntentResolvable(preferredAppsIntent) ->
          activity.startActivity(preferredAppsIntent)
      else -> openHomeSettings(activity)
    }
  }.logFailure()
}

fun openHomeScreenSettings(context: Context) {
  context.startActivity(Intent(context, SettingsHomeScreenActivity::class.java))
}

fun openNotificationListenerSettings(
    context: Context,
    showButtonBar: Boolean = true,
    fallback: (() -> Unit)? = null,
) {
  // The listener intent gets NEW_TASK only when context is not an Activity.
  val intent = addNewTaskFlag(context, createNotificationListenerIntent(context, showButtonBar))
  // Returning here means the fallback runs only when the listener screen did not resolve or failed
  // to start.
  if (startIntentSafely(context, intent)) {
    return
  }

  // The caller's fallback runs first, then the general settings screen is tried; whether that
  // start succeeds is ignored.
  fallback?.invoke()
  startIntentSafely(context, addNewTaskFlag(context, Intent(Settings.ACTION_SETTINGS)))
}

/**
 * @param utmSource passed as-is to Play Store parameters
 * @param preferBrowser if true, a referrer carrying the UTM parameters is appended to the link
 */
fun openPlayStore(context: Context, utmSource: String, preferBrowser: Boolean) {
  val intent = createPlayStoreIntent(context, utmSource, preferBrowser)

  // Checking resolution up front shows a toast instead of raising an exception when no handler
  // exists, and the target URI is logged.
  if (intent.resolveActivity(context.packageManager) == null) {
    Logger.debug("Failed to launch Play Store: ${intent.data}")
    context.makeToast(R.string.error_play_not_installed, Toast.LENGTH_SHORT)
    return
  }

  runCatching { context.startActivity(intent, null) }.logFailure()
}

fun openWebsite(context: Context, url: String): Boolean {
  val trimmedUrl = url.trim()
  // Whitespace-only input such as "  " trims to "" and returns false without launching anything.
  if (trimmedUrl.isEmpty()) {
    Logger.warn("Failed to launch website: URL was blank")
    return false
  }

  val intent =
      addNewTaskFlag(
          context,
          Intent(Intent.ACTION_VIEW)
              .setData(Uri.parse(trimmedUrl)))

  // Uri.parse does no validation, so a malformed or unhandled URL simply yields false from
  // startIntentSafely.
  return startIntentSafely(context, intent)
}

private fun addNewTaskFlag(context: Context, intent: Intent): Intent {
  // When a non-activity context is used, we'll need to explicitly set
  // this flag to ensure that the app can be started as a new task
  if (context !is Activity) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  }
  return intent
}

/**
 * Returns null when no activity can show the details screen, so callers must handle its absence.
 */
fun createAppDetailsIntent(context: Context, packageName: String): Intent? =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.parse("package:$packageName"))
        .let { if (it.resolveActivity(context.packageManager) == null) null else it }

fun createEmailIntent(context: Context, email: String, subject: String, body: String): Intent? {
  val intent =
      Intent(Intent.ACTION_SEND).apply {
        // The SEND intent carries the extras, while the SENDTO mailto: selector limits resolution
        // to apps that handle email.
        selector =
            Intent(Intent.ACTION_SENDTO).apply {
              data = Uri.parse("mailto:")
            }
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
      }

  // Null when no email app resolves the intent.
  return if (context.packageManager.isIntentResolvable(intent)) intent else null
}

fun createFeedbackIntent(context: Context, subject: String, body: String): Intent? {
  return createEmailIntent(context, "feedback@launcher.example", subject, body)
}

private fun createNotificationListenerIntent(context: Context, showButtonBar: Boolean): Intent {
  // The flattened component name of the listener service is the value passed under the
  // fragment-args keys.
  val componentName = ComponentName(context.applicationContext, BeforeNotificationListenerService::class.java)
  val activityField = componentName.flattenToString()

  val activitySettings = bundleOf(
      "extra_prefs_show_button_bar" to showButtonBar,
      "extra_prefs_set_next_text" to null,
      ":settings:fragment_args_key" to activityField,
      ":settings:show_fragment_args" to bundleOf(":settings:fragment_args_key" to activityField),
  )

  // Only CLEAR_TOP is set here; NEW_TASK is left to the caller through addNewTaskFlag.
  return Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      .putExtras(activitySettings)
}

@SuppressLint("NewApi")
private fun createHomeRoleRequestIntent(context: Context): Intent? {
  // RoleManager exists from Android Q on, so earlier releases get null. An intent is returned only
  // when the home role is available and not already held by this app, so a current holder skips
  // the role dialog.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    ContextCompat.getSystemService(context.applicationContext, RoleManager::class.java)?.let { roleManager ->
      roleManager
          .takeIf { it.isRoleAvailable(RoleManager.ROLE_HOME) && !it.isRoleHeld(RoleManager.ROLE_HOME) }
          ?.createRequestRoleIntent(RoleManager.ROLE_HOME)
          ?.let { return it }
    }
  }

  return null
}

@SuppressLint("InlinedApi")
fun createPlayStoreIntent(context: Context, utmSource: String, preferBrowser: Boolean): Intent {
  // The listing id is fixed and does not depend on context.packageName.
  val packageName = "com.example.launcher"

  // With preferBrowser set and utmSource "settings", the suffix is "&referrer=" plus the
  // URL-encoded UTM string ending in utm_content=settings, with each "=" encoded as %3D and each
  // "&" as %26. Without preferBrowser the suffix is empty.
  val encodedReferrer =
      if (preferBrowser) {
        "&referrer=" +
            URLEncoder.encode(
                "utm_source=home_launcher" +
                    "&utm_medium=app" +
                    "&utm_campaign=app_9.2.0-99746816453" +
                    "&utm_content=$utmSource",
                Charsets.UTF_8.name(),
            )
      } else {
        ""
      }

  val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName$encodedReferrer")

  // NEW_TASK, MULTIPLE_TASK and NEW_DOCUMENT open the listing in its own document task, and
  // NO_HISTORY keeps it out of the back stack once the user leaves.
  val intent =
      Intent(Intent.ACTION_VIEW, uri).addFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK or
              Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
              Intent.FLAG_ACTIVITY_NO_HISTORY or
              Intent.FLAG_ACTIVITY_NEW_DOCUMENT,
      )

  // When the Play Store app is installed the intent is pinned to it; otherwise the https URL
  // resolves to any handler, such as a browser.
  if (context.packageManager.isPlayStoreInstalled()) {
    intent.setPackage("com.android.vending")
  }

  return intent
}

private fun openHomeSettings(context: Context) {
  // ACTION_HOME_SETTINGS is tried first; onFailure runs only if starting it threw, after that
  // failure has been logged.
  runCatching {
        context.startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
      }
      .logFailure()
      .onFailure {
        // Hide/show the home app to get the user to click it
        val packageManager = context.applicationContext.packageManager
        val selectorComponentName =
            ComponentName(
                context.applicationContext,
                FakeForceLauncherSelectionActivity::class.java,
            )

        // The selector component is enabled only around the HOME launch below and disabled again
        // once startActivity returns.
        packageManager.enableComponent(selectorComponentName)

        val intent =
            Intent(Intent.ACTION_MAIN)
                .apply {
                  addCategory(Intent.CATEGORY_HOME)
                  // Assigning flags replaces any existing ones; NEW_TASK is needed because context
                  // may not be an Activity.
                  flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

        context.startActivity(intent)

        packageManager.disableComponent(selectorComponentName)
      }
}

private fun startIntentSafely(context: Context, intent: Intent): Boolean {
  // Checking resolution first logs the common missing-handler case as a warning without raising an
  // exception. The catches still turn any failure during the start into false, logging
  // ActivityNotFoundException apart from other errors.
  if (intent.resolveActivity(context.packageManager) == null) {
    Logger.warn("No activity found for intent: action=${intent.action} data=${intent.data}")
    return false
  }

  return try {
    context.startActivity(intent)
    true
  } catch (e: ActivityNotFoundException) {
    Logger.error(e, "Failed to start intent: action=${intent.action} data=${intent.data}")
    false
  } catch (e: Exception) {
    Logger.error(e, "Unexpected failure starting intent: action=${intent.action} data=${intent.data}")
    false
  }
}
