/*
 * Two-state value saying whether the network is currently available.
 */
package com.garberia.launcher.interactors

enum class NetworkStatus {
  UNAVAILABLE,
  AVAILABLE
}
