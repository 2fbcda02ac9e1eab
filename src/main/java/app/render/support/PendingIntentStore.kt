/*
 * Holds PendingIntents by string key, with each access locked on the instance so callers on
 * different threads can share one store.
 */
package app.render.support

import android.app.PendingIntent

class PendingIntentStore {
    private val pendingIntents = mutableMapOf<String, PendingIntent>()

    fun clearAll() {
        synchronized(this) {
            pendingIntents.clear()
        }
    }

    fun removeIntent(key: String): PendingIntent? {
        return synchronized(this) {
            pendingIntents.remove(key)
        }
    }

    fun putIntent(key: String, intent: PendingIntent?) {
        synchronized(this) {
            // A null intent is ignored and leaves any earlier entry for the key in place.
            if (intent != null) {
                pendingIntents[key] = intent
            }
        }
    }
}
