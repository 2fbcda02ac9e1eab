package com.zaldanor.launcher.analytics

/**
 * Marker throwable attached to analytics events that are only written to the Timber log.
 */
object ForceLog : Throwable()
