/*
 * Keeps PendingIntents by string key in one map guarded by the instance lock, and each get hands
 * an entry out once by removing it.
 */
package com.garberia.launcher.common.utils

import android.app.PendingIntent

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PendingIntentCache @Inject constructor() {

    private val map = mutableMapOf<String, PendingIntent>()

    fun get(key: String): PendingIntent? =
        synchronized(this) { map.remove(key) }

    fun clearAll() = synchronized(this) {
        map.clear()
    }

    fun put(key: String, pendingIntent: PendingIntent?) {
        // A null intent is ignored, so any earlier entry for that key stays in place.
        synchronized(this) { pendingIntent?.let { map[key] = pendingIntent } }
    }
}
