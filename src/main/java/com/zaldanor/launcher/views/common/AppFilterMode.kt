/*
 * Declares five app filter modes, in this fixed declaration order.
 */
package com.zaldanor.launcher.views.common

enum class AppFilterMode {
    DEFAULT, AZ, RECENT, INSTALLDATE, APPSIZE
}
