/*
 * Handles the coarse-location permission flow and reads the device's last known coordinates. At
 * construction, the class registers an activity-result launcher on the context, so the context
 * must be an AppCompatActivity. Each permission outcome is written to a shared state flow that
 * callers observe through getStateFlow. Location lookup checks the permission first and then picks
 * a best provider. It prefers a cached fix from that provider, then from any other provider, and
 * otherwise suspends until one live fix arrives.
 */
package com.garberia.launcher.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garberia.launcher.common.extensions.logException
import com.garberia.launcher.values.Location.Coordinates
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Minimum interval between updates passed to requestLocationUpdates in awaitLastLocation.
 */
private const val MIN_TIME_MS = 1000L

/**
 * Minimum movement in metres between updates passed to requestLocationUpdates in
 * awaitLastLocation.
 */
private const val MIN_DISTANCE_M = 1.0f

/**
 * Utility class for getting the last known user location
 */
class LocationProvider @Inject constructor(
    private val context: Context,
    private val locationManager: LocationManager
) {

    /**
     * SHOW_RATIONALE is reported only when the request was denied and the activity says a
     * rationale should be shown; other denials map to DENIED.
     */
    enum class PermissionResult {
        GRANTED, DENIED, SHOW_RATIONALE
    }

    /**
     * The cast throws if the injected context is not an AppCompatActivity, and it is evaluated
     * during construction by the launcher initializer.
     */
    private val activity: AppCompatActivity
        get() = context as AppCompatActivity

    /**
     * Stays null until the first request resolves, and getStateFlow hides that initial null from
     * collectors.
     */
    private val _stateFlow = MutableStateFlow<PermissionResult?>(null)

    /**
     * Returns null without permission or when no usable provider exists; otherwise it may suspend
     * until a live fix arrives, with no timeout.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastKnownLocation(): Coordinates? {
        if (!hasPermission()) return null
        // Empty Criteria sets no requirements, and enabledOnly=false may return a disabled
        // provider, which is checked before updates are requested.
        val locationProvider = locationManager.getBestProvider(Criteria(), false)

        // First, use cheap, cached location if available
        val cachedLocation = locationProvider?.let { findFirstCachedLocationForAnyProvider(it) }
        if (cachedLocation != null) {
            return cachedLocation
        }

        // If a cached location is not available, and provider is enabled, use that provider to request
        // location updates
        if (locationProvider != null && locationManager.isProviderEnabled(locationProvider)) {
            Timber.i("No cached location found")
            return locationProvider.awaitLastLocation().toCoordinates()
        }

        Timber.w("Failed to request location updates, provider $locationProvider is not available!")
        return null
    }

    /**
     * Tries the best provider first, then the rest in allProviders order, and returns null if none
     * has a cached fix.
     */
    private fun findFirstCachedLocationForAnyProvider(bestProvider: String): Coordinates? {
        val bestProviderLocation = locationManager.getLastLocationOrNull(bestProvider)
        if (bestProviderLocation != null) return bestProviderLocation
        return locationManager.allProviders.minus(bestProvider).firstNotNullOfOrNull {
            locationManager.getLastLocationOrNull(it)
        }
    }

    @SuppressLint("MissingPermission")
    private fun LocationManager.getLastLocationOrNull(provider: String): Coordinates? {
        // Any exception from the platform call is caught here and turned into null, so a failing
        // provider is simply skipped.
        val lastLocation = runCatching { getLastKnownLocation(provider)?.toCoordinates() }
        if (lastLocation.isSuccess && lastLocation.getOrNull() != null) {
            Timber.i("Found a cached location with provider $provider!")
        }
        return lastLocation.getOrNull()
    }

    /**
     * Requests updates from this provider and suspends until the first location fix arrives.
     * Updates are removed once a fix is received or the coroutine is cancelled.
     */
    @SuppressLint("MissingPermission")
    private suspend fun String.awaitLastLocation(): Location =
        suspendCancellableCoroutine { cont ->
            Timber.i("Searching for a single location fix")
            val locationListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    Timber.i("Found a single location coordinate $location, removing updates")
                    // The listener is removed before resuming, so no later callback reaches the
                    // continuation a second time and throws.
                    locationManager.removeUpdates(this)
                    cont.resume(location)
                }
            }

            locationManager.requestLocationUpdates(this, MIN_TIME_MS, MIN_DISTANCE_M, locationListener)

            // When the waiting coroutine is cancelled, the listener is unregistered so updates
            // stop; a failure during removal is only logged.
            cont.invokeOnCancellation { e ->
                Timber.v("Cancelled during requestLocationUpdates: ${e?.message}, removing updates")
                runCatching { locationManager.removeUpdates(locationListener) }.logException()
            }
        }

    private fun Location.toCoordinates() = Coordinates(
        lat = latitude,
        lon = longitude
    )

    /**
     * StateFlow conflates equal values, so two DENIED results in a row reach an existing collector
     * only once.
     */
    fun getStateFlow(): Flow<PermissionResult> {
        return _stateFlow.asStateFlow().filterNotNull()
    }

    /**
     * Registered during construction, which requires construction to happen while the activity can
     * still register result callbacks.
     */
    private val launcher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            _stateFlow.value = when {
                isGranted -> PermissionResult.GRANTED
                activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                    PermissionResult.SHOW_RATIONALE
                }
                else -> {
                    PermissionResult.DENIED
                }
            }
        }

    /**
     * Checks only coarse location; fine location is never requested or checked here.
     */
    fun hasPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * When permission is already held, GRANTED is published directly and no system dialog is
     * shown.
     */
    fun requestLocationPermission() {
        if (hasPermission()) {
            _stateFlow.value = PermissionResult.GRANTED
        } else {
            launcher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

}
