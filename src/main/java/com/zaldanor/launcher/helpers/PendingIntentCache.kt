/*
 * Stores pending intents by key, with each operation guarded by the instance's lock. Each stored
 * intent can be taken out only once.
 */
package com.zaldanor.launcher.helpers

import android.app.PendingIntent

class PendingIntentCache {

    private val map: MutableMap<String, PendingIntent> = mutableMapOf()

    fun get(key: String): PendingIntent? {
        synchronized(this) {
            // Reading removes the entry, so a second get for the same key returns null.
            return map.remove(key)
        }
    }

    fun put(key: String, pendingIntent: PendingIntent?) {
        synchronized(this) {
            // A null intent is ignored, which leaves any existing entry under that key in place.
            pendingIntent?.let {
                map[key] = pendingIntent
            }
        }
    }

    fun clearAll() {
        synchronized(this) {
            map.clear()
        }
    }

}
