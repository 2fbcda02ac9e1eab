/*
 * LiveData of whether the notification listener is connected, seeded from Prefs and written back
 * to them.
 */
package com.zaldanor.launcher.helpers

import androidx.lifecycle.MutableLiveData

import com.garberia.launcher.interactors.SetNotificationListenerConnectionStatus
import com.zaldanor.launcher.prefs.Prefs

import javax.inject.Inject
import javax.inject.Singleton

@Deprecated("Remove")
@Singleton
class NotificationListenerConnectionLiveData @Inject constructor(
        private val prefs: Prefs
) : MutableLiveData<Boolean>(), SetNotificationListenerConnectionStatus {

    var active = false
    /**
     * Cached latest value. onActive replays it synchronously, so observers that arrive later still
     * see updates made while nothing was observing.
     */
    var lastValue = prefs.notificationListenerEnabled

    override fun onActive() {
        super.onActive()
        active = true
        value = lastValue
    }

    override fun onInactive() {
        super.onInactive()
        active = false
    }

    override fun setEnabled(enabled: Boolean) {
        // Posts only while observed; the cache and prefs update either way.
        if (active) postValue(enabled)
        lastValue = enabled
        prefs.notificationListenerEnabled = enabled
    }

}
