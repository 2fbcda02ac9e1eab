package com.garberia.launcher.common.utils

/**
 * Whether the device has a usable network right now.
 */
interface IsOnline {
    operator fun invoke(): Boolean
}
