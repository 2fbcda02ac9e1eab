/*
 * Context helpers that answer device-state questions and turn broadcast receivers into cold Flows.
 * The questions cover Play services, work-profile ownership and media read permission. Each Flow
 * registers its receiver when collected and unregisters it in awaitClose when collection ends, so
 * every active collection has its own receiver.
 */
package com.garberia.launcher.common.extensions

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import timber.log.Timber

fun Context.isGooglePlayServicesAvailable(): Boolean {
    val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    return googleApiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
}

fun Context.isInstalledOnWorkProfile(): Boolean {
    val dpm = ContextCompat.getSystemService(this, DevicePolicyManager::class.java)
    // True if any active device admin is also the profile owner. A null manager or a null admin
    // list yields false.
    return dpm?.activeAdmins?.any { dpm.isProfileOwnerApp(it.packageName) } ?: false
}

@RequiresApi(Build.VERSION_CODES.M)
fun Context.needsMediaPermission(): Boolean {
    // From Android 13 reading images needs READ_MEDIA_IMAGES, so that permission is checked there
    // and READ_EXTERNAL_STORAGE on older releases.
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    return ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
}

/**
 * Emits each broadcast that matches any of the given actions. With the default conflated capacity,
 * a slow collector sees only the newest intent, and trySend never suspends the receiver callback.
 */
fun Context.registerReceiverAsFlow(
    vararg intentFilterActions: String,
    capacity: Int = Channel.CONFLATED
): Flow<Intent> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            trySend(intent)
        }
    }

    val intentFilter = IntentFilter()
    for (filterItem in intentFilterActions) {
        intentFilter.addAction(filterItem)
    }

    registerReceiver(receiver, intentFilter)

    awaitClose {
        unregisterReceiver(receiver)
    }
}.buffer(capacity)

/**
 * Emits the action string for screen on, screen off and user present, using the default buffer.
 * Intents without an action are dropped.
 */
fun Context.screenUnlockBroadcastAsFlow(): Flow<String> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            intent.action?.let {
                trySend(it)
            }
        }
    }

    val intentFilter = IntentFilter(Intent.ACTION_SCREEN_ON).apply {
        addAction(Intent.ACTION_USER_PRESENT)
        addAction(Intent.ACTION_SCREEN_OFF)
    }
    registerReceiver(receiver, intentFilter)

    awaitClose {
        Timber.v("Unregistering screen unlock receiver...")
        unregisterReceiver(receiver)
    }
}
