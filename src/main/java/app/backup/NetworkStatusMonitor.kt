/*
 * Tracks whether a network with internet capability is available and keeps the latest status in a
 * state flow. Construction starts a collection in its own scope. That collection first stores the
 * isOnline() result, then each status sent by a registered ConnectivityManager callback.
 * availabilityFlow hands out a read-only view of that state.
 */
package app.backup

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.logging.Logger
import app.intents.ProviderHolder
import com.garberia.launcher.common.utils.IsOnline
import com.garberia.launcher.interactors.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

public class NetworkStatusMonitor internal constructor(
    private val connectivityManager: ConnectivityManager,
    isOnline: IsOnline,
    dispatchers: ProviderHolder
) {

    private val scope = CoroutineScope(dispatchers.primaryProvider + SupervisorJob())
    /**
     * Null until the first status is stored, so collectors can tell an unknown state from a known
     * one.
     */
    private val networkState = MutableStateFlow<NetworkStatus?>(null)

    init {
        networkCallbackFlow()
            .onStart {
                emit(if (isOnline()) NetworkStatus.AVAILABLE else NetworkStatus.UNAVAILABLE)
            }
            .onEach { networkState.tryEmit(value = it) }
            .launchIn(scope)
    }

    public fun availabilityFlow(): Flow<NetworkStatus?> =
        networkState.asStateFlow()

    /**
     * Bridges the callback into a flow: onAvailable sends AVAILABLE, while onLost and
     * onUnavailable send UNAVAILABLE. The callback stays registered while the flow is collected.
     */
    private fun networkCallbackFlow(): Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                this@callbackFlow.trySend(NetworkStatus.AVAILABLE)
            }

            override fun onLost(network: Network) {
                this@callbackFlow.trySend(NetworkStatus.UNAVAILABLE)
            }

            override fun onUnavailable() {
                this@callbackFlow.trySend(NetworkStatus.UNAVAILABLE)
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // A registration failure is caught rather than thrown, so the flow stays open and the
        // outcome is checked when it closes.
        val result = runCatching { connectivityManager.registerNetworkCallback(request, callback) }

        // Runs once the flow is closed
        awaitClose {
            // Only a successful registration is unregistered; a failed one is logged instead.
            if (result.isSuccess) {
                connectivityManager.unregisterNetworkCallback(callback)
            } else {
                Logger.error(result.exceptionOrNull()!!, "Failed to register for network callbacks!")
                trySend(NetworkStatus.AVAILABLE)
            }
        }
    }
}
