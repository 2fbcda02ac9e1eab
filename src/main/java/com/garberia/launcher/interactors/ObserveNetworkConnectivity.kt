/*
 * Tracks whether a network with internet capability is available and exposes the result as a flow.
 * On construction it starts collecting platform network callbacks in its own scope, seeded with a
 * one-off online check. Each status it receives is written into a state flow. `invoke` hands
 * callers that state flow, minus its initial empty value.
 */
package com.garberia.launcher.interactors

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.intents.ProviderHolder
import com.garberia.launcher.common.utils.IsOnline
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ObserveNetworkConnectivity @Inject constructor(
  private val connectivityManager: ConnectivityManager,
  isOnline: IsOnline,
  dispatchers: ProviderHolder
) {

  private val scope = CoroutineScope(dispatchers.primaryProvider + SupervisorJob())

  /**
   * Holds null only until the first status arrives; `invoke` filters that null out, so collectors
   * never see it.
   */
  private val stateFlow = MutableStateFlow<NetworkStatus?>(null)

  init {
    // The `onStart` seed gives subscribers a status right away, even if no callback fires soon
    // after registration.
    observeConnectivityChanges()
      .onStart { if (isOnline()) emit(NetworkStatus.AVAILABLE) else emit(NetworkStatus.UNAVAILABLE) }
      .onEach { state -> stateFlow.tryEmit(state) }
      .launchIn(scope)
  }

  private fun observeConnectivityChanges(): Flow<NetworkStatus> = callbackFlow {
    val networkStatusCallback = object : NetworkCallback() {
      override fun onAvailable(network: Network) {
        trySend(NetworkStatus.AVAILABLE)
      }

      override fun onLost(network: Network) {
        trySend(NetworkStatus.UNAVAILABLE)
      }

      // Called when a requested network cannot be found, so it is reported the same as a lost
      // network.
      override fun onUnavailable() {
        trySend(NetworkStatus.UNAVAILABLE)
      }
    }

    val request = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      .build()

    connectivityManager.registerNetworkCallback(request, networkStatusCallback)

    // Suspends until collection is cancelled, keeping the callback registered for that whole time,
    // then unregisters it.
    awaitClose {
      connectivityManager.unregisterNetworkCallback(networkStatusCallback)
    }
  }

  /**
   * A state flow replays its latest value, so each new collector gets the current status at once.
   * Repeated equal statuses are conflated and not emitted again.
   */
  operator fun invoke(): Flow<NetworkStatus> {
    return stateFlow.filterNotNull()
  }
}
