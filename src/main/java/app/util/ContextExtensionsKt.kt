/*
 * Context helpers for starting intents, unwrapping a context to its Activity, reading the default
 * home app's label, and checking Play Services and profile-owner admin state. The two flow
 * builders register a BroadcastReceiver inside callbackFlow and forward broadcasts into the
 * channel. They unregister it in awaitClose, so each receiver stays registered only while its flow
 * is collected.
 */
package app.util

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import androidx.core.content.getSystemService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

/**
 * Adds FLAG_ACTIVITY_NEW_TASK only for non-activity contexts, which need it to start an activity.
 * It mutates and returns the same intent.
 */
fun Context.addNewTaskFlag(intent: Intent): Intent {
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    return intent
}

/**
 * Recurses through baseContext until it finds an Activity, and returns null when the chain ends at
 * a context that is not a wrapper.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

fun Context.getHomeAppName(): String {
    val intent = Intent(Intent.ACTION_MAIN, null).apply {
        addCategory(Intent.CATEGORY_HOME)
    }

    // Resolves the default handler for HOME and returns its label, or an empty string when nothing
    // resolves.
    return packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        ?.loadLabel(packageManager)
        ?.toString()
        .orEmpty()
}

fun Context.isPlayServicesAvailable(): Boolean {
    return GoogleApiAvailability
        .getInstance()
        .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
}

fun Context.hasProfileOwnerAdmin(): Boolean {
    val devicePolicyManager = getSystemService<DevicePolicyManager>() ?: return false
    val activeAdminComponentNames = devicePolicyManager.activeAdmins ?: return false

    // Returns true if any active admin's package is the profile owner. It returns false when the
    // service or admin list is null, or the list is empty.
    return activeAdminComponentNames.any { component ->
        devicePolicyManager.isProfileOwnerApp(component.packageName)
    }
}

fun Context.intentFilterActionsFlow(
    vararg intentFilterActions: String,
    capacity: Int = Channel.CONFLATED
): Flow<Intent> = callbackFlow {
    val receiver = IntentForwardReceiver(this)
    val intentFilter = IntentFilter().apply {
        intentFilterActions.forEach(::addAction)
    }

    registerReceiver(receiver, intentFilter)

    val unregister = ReceiverUnregisterAction(this@intentFilterActionsFlow, receiver)

    awaitClose { unregister() }
}.buffer(capacity)

/**
 * Emits the action string of each SCREEN_ON, USER_PRESENT or SCREEN_OFF broadcast. There is no
 * buffer call here, so callbackFlow's default channel buffer applies.
 */
fun Context.screenUnlockFlow(): Flow<String> = callbackFlow {
    val receiver = ScreenUnlockReceiver(this)
    val filter = IntentFilter(Intent.ACTION_SCREEN_ON)

    filter.addAction(Intent.ACTION_USER_PRESENT)
    filter.addAction(Intent.ACTION_SCREEN_OFF)

    registerReceiver(receiver, filter)

    val unregister = ScreenUnlockUnregisterAction(this@screenUnlockFlow, receiver)

    awaitClose { unregister() }
}
