/*
 * Extension helpers for activities and fragments. They check whether Play Services needs a
 * user-resolvable fix, read and set the requested orientation without letting exceptions escape,
 * start an activity by class, and give a fragment a view-binding delegate. orientationChanges
 * builds a callbackFlow around a DisplayManager listener: it emits the current orientation, then
 * forwards changes for one display through OrientationDisplayListener, and unregisters through
 * DisplayListenerUnregisterAction when collection stops. The binding delegate caches its binding
 * and observes the fragment's view lifecycle so it can drop the binding when that lifecycle is
 * destroyed.
 */
package app.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.garberia.launcher.common.extensions.logException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Returns a dialog only when Play Services is unavailable and the error is user-resolvable. Null
 * covers both success and non-resolvable errors, so null does not by itself mean Play Services is
 * available.
 */
fun Activity.getPlayServicesErrorDialog(): Dialog? {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)

    if (resultCode != ConnectionResult.SUCCESS && googleApiAvailability.isUserResolvableError(resultCode)) {
        return googleApiAvailability.getErrorDialog(this, resultCode, 2404)
    }

    return null
}

inline val Activity.requestedOrientation: Int get() = getRequestedOrientation()

fun ComponentActivity.orientationChanges(): Flow<Int> = callbackFlow {
    val displayManager = getSystemService(DisplayManager::class.java)
    val handler = Handler(Looper.getMainLooper())
    // On API 30 and above this uses the activity's own display, falling back to ID 0 when display
    // is null. Older versions use the deprecated default display.
    val targetDisplayId = if (Build.VERSION.SDK_INT >= 30) {
        display?.displayId ?: 0
    } else {
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.displayId
    }

    val listener = OrientationDisplayListener(targetDisplayId, this, this@orientationChanges)

    // Sends the current orientation before registering the listener, so collectors receive a value
    // immediately even if the display never changes.
    trySend(resources.configuration.orientation)
    // Listener callbacks run on the main looper. If DisplayManager is null, nothing is registered
    // and the flow emits only the initial value.
    displayManager?.registerDisplayListener(listener, handler)

    val unregister = DisplayListenerUnregisterAction(displayManager, listener)

    // Suspends until the collector cancels or the channel closes, then unregisters the listener.
    // callbackFlow throws if its block returns without awaitClose.
    awaitClose { unregister() }
}

/**
 * Returns SCREEN_ORIENTATION_UNSPECIFIED if reading the orientation throws anything.
 */
fun Activity.getRequestedOrientationSafely(): Int =
    runCatching { requestedOrientation }.getOrDefault(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

fun Activity.setRequestedOrientationSafely(orientation: Int) {
    // Failures from setRequestedOrientation are caught and logged instead of
    // crashing the caller.
    runCatching {
        @Suppress("SourceLockedOrientationActivity")
        setRequestedOrientation(orientation)
    }.logException()
}

/**
 * Builds an explicit intent for kClass. setFlags replaces any flags rather than adding to them,
 * and the default of 0 means no flags are set.
 */
fun Activity.startActivityOfClass(kClass: KClass<*>, flags: Int = 0) {
    startActivity(
        Intent()
            .setComponent(ComponentName(this, kClass.java))
            .setFlags(flags),
    )
}

fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        override operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            var currentBinding = binding

            // The binding is created lazily on first access. requireView throws when there is no
            // view, for example before onCreateView or after the view is destroyed.
            if (currentBinding == null) {
                val view = requireView()

                currentBinding = factory(view)

                // Cache only while the view lifecycle is not destroyed, so onDestroy can clear it
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    // The INITIALIZED check passes for every state except DESTROYED. The observer
                    // is added only when a binding is actually cached.
                    viewLifecycleOwner.lifecycle.addObserver(this)
                    binding = currentBinding
                }
            }

            // If the view lifecycle was already destroyed, this returns a fresh binding that is
            // not cached, so each access builds a new one.
            return currentBinding
        }

        // Clears the cache when the view lifecycle ends, so the next access after the view is
        // recreated binds the new view instead of the old one.
        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }
