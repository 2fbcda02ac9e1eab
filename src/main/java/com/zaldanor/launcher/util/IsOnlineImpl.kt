/*
 * Reports whether the active network uses Wi-Fi, cellular or Ethernet transport, and returns false
 * when there is no active network or its capabilities cannot be read.
 */
package com.zaldanor.launcher.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.common.utils.IsOnline
import javax.inject.Inject

class IsOnlineImpl
@Inject
constructor(
    private val connectivityManager: ConnectivityManager,
) : IsOnline {

    override fun invoke(): Boolean {
        val network = connectivityManager.activeNetwork
        return network?.let {
            // runCatching catches a failure here and passes it to getOrNullAndLog, and a null
            // result makes the whole expression fall through to false.
            runCatching { connectivityManager.getNetworkCapabilities(network) }.getOrNullAndLog()
        }?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }
}
