/*
 * Extension helpers for activities and fragments. They check Play services and return a resolution
 * dialog, request image permissions chosen by SDK level, stream the screen orientation as a Flow
 * fed by display callbacks, set orientation without throwing, start activities by class, and
 * provide a Fragment view-binding delegate. The delegate caches one binding per view lifecycle and
 * drops it when that lifecycle is destroyed.
 */
package com.garberia.launcher.common.extensions

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Returns null when services are available and also when the error cannot be resolved by the user;
 * showing the dialog is left to the caller.
 */
fun Activity.getPlayServicesErrorDialog(): Dialog? {
    val api = GoogleApiAvailability.getInstance()
    val code = api.isGooglePlayServicesAvailable(this)
    return if (code != ConnectionResult.SUCCESS && api.isUserResolvableError(code)) {
        api.getErrorDialog(this, code, 2404)
    } else null
}

/**
 * The grant result comes back through onRequestPermissionsResult with this same code.
 */
fun Activity.requestImagePermissions(code: Int) {
    val permissions = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> // Android 14
            arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> // Android 13
            arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES
            )
        else -> // Android 12 and lower
            arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
    }
    requestPermissions(permissions, code)
}

/**
 * Emits the current orientation at once, then again on every change event for this activity's
 * display. Equal values are not filtered out, and cancelling the collector unregisters the
 * listener through awaitClose.
 */
fun ComponentActivity.observeDisplayOrientation(): Flow<Int> = callbackFlow {
    val displayManager = getSystemService(DisplayManager::class.java)
    // Display callbacks are delivered on the main thread through this handler.
    val looper = Handler(Looper.getMainLooper())
    // From API 30 the activity's own display is used, with a fallback to the default display id
    // when the activity has no display.
    val id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        display?.displayId ?: Display.DEFAULT_DISPLAY
    else
        windowManager.defaultDisplay.displayId
    val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
        }
        override fun onDisplayChanged(updatedDisplayId: Int) {
            if (updatedDisplayId == id)
                // trySend never suspends, so a value is dropped instead of waiting when the
                // channel buffer is full.
                trySend(this@observeDisplayOrientation.resources.configuration.orientation)
        }
        override fun onDisplayRemoved(displayId: Int) {
        }
    }

    trySend(resources.configuration.orientation)
    displayManager?.registerDisplayListener(displayListener, looper)

    awaitClose {
        displayManager?.unregisterDisplayListener(displayListener)
    }
}

fun Activity.setRequestedOrientationSafely(orientation: Int) {
    // Any exception thrown by the requestedOrientation setter is caught here and handed to
    // logException instead of propagating to the caller.
    runCatching { requestedOrientation = orientation }.logException()
}

fun Activity.startActivityByClass(kClass: KClass<out Any>, flags: Int = 0) {
    // setFlags replaces every flag on the intent, so the default of 0 starts the activity with no
    // flags.
    startActivity(Intent().setComponent(ComponentName(this, kClass.java)).setFlags(flags))
}

/**
 * Read it only while the fragment has a view, because requireView and viewLifecycleOwner both
 * throw when the view is null.
 */
fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: factory(requireView()).also { created ->
                // Cache the binding only while the view lifecycle can clear it again
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    viewLifecycleOwner.lifecycle.addObserver(this)
                    binding = created
                }
            }

        override fun onDestroy(owner: LifecycleOwner) {
            // Clearing the cache makes the first read after the view is recreated bind to the new
            // view, not the old one.
            binding = null
        }
    }
